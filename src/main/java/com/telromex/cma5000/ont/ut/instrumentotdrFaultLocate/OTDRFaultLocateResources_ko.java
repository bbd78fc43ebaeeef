/*
 * Korean text table selected by the _ko suffix. Its Hangul text is written as literal characters,
 * so the file must be compiled with a source encoding that can hold them.
 */
package com.telromex.cma5000.ont.ut.instrumentotdrFaultLocate;

import java.util.ListResourceBundle;

public class OTDRFaultLocateResources_ko extends ListResourceBundle
{
  public Object[][] getContents()
  {

    return contents;
  }

  /**
   * The key set matches the default bundle. M4 keeps both sentences in a single literal, separated
   * by \n.
   */
  static final Object[][] contents = new String[][]
  {
    {"A", "오류 검색"},
    {"A1", "단일 단추 자동화 테스팅"},
    {"A2", "일반"},
    {"A3", "일반 탭에 대한 툴팁"},
    {"A4", "파형"},
    {"A5", "파형 탭에 대한 툴팁"},
    {"A6", "도움말"},
    {"A7", "도움말 탭에 대한 툴팁"},
    {"C", "매개변수 설정"},
    {"D", "오류 찾기... " },
    {"D2", "요약"},
    {"D3", "테스트 종료 중... " },
    {"D4", "테스트 다시 시작 중..." },
    {"D11", "테스트 진행 중"},
    {"D12", "테스트 완료"},
    {"D13", "테스트 종료"},
    {"D5", "찾은 오류 위치:"},
    {"D6", "동적 범위 초과"},
    {"D7", "거리 범위 초과"},
    {"D8", "총 손실:"},
    {"D9", "이전 거리:"},
    {"D10", "분석 중..."},
    {"E", "계속" },
    {"E1", "취소" },
    {"E2", "보기" },
    {"E3", "파형"},
    {"E4",   "요약"},
    {"E5", "전화 IOR"},    
    {"S1", "분석"},
    {"S2", "기본 설정"},
    {"M3", "연결 체크"},
    {"M4", "연결상태가 좋지않습니다.\n세척후 파이버를 다시연결하세요."}   
    
  };
}
