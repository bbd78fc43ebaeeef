package com.telromex.cma5000.ont.ut.instrumentotdrExpert;

import java.util.ListResourceBundle;

/**
 * Korean texts for the same bundle, chosen by the "_ko" suffix. Keys missing here fall back to the
 * parent bundle.
 */
public class OTDRClassicResources_ko extends ListResourceBundle {
	/**
	 * Keys must stay identical to the other locale bundles, because callers look texts up by key
	 * only. Being a String[][], the array rejects non-String values with ArrayStoreException, and
	 * a null key or value makes loading fail.
	 */
	private static final Object[][] contents = new String[][] {  
	// main window text
	{"IN1", "표준"},
	{"IN2", "기본 OTDR 측정"},


	// tabs
	{"T1", "파형"},
	{"T2", "분석"},
	{"T3", "파일 관리자"},   
	{"T4",	"도움말"},

	// tab tool tips
	{"TT1", "주 그래프"},
	{"TT2", "이벤트 테이블 포함 그래프"},
	{"TT3",	"1차 파형 저장, 숨기기, 표시, 삭제, 만들기"},
	{"TT4",	"OTDR 도움말"},
 
	// main window  - soft buttons
	// Pressing button in idle mode starts an automatic test *with default parms*
	// Pressing Shift button in idle mode measures with current otdr parms setup (ones displayed in parm boxes)
	// Pressing button in running mode stops/aborts current test
	{"I1", "누르기"},
	{"I2", "자동 테스트용"},
	{"I3", "현재 설정 사용"},
	{"I4", "중지"},

//	In Analysis Mode - line 1
	{"SL11", "변형"},
	{"SL21", "분석"},	
	{"SL22", "이전"},
	{"SL23", "다음"},
	{"SL24", "이벤트"},
	
	{"SL26-01", "요약"},
	{"SL26-02", "전화 IOR"},
	{"SL26-03", "이벤트"},
	{"SL25", "주기"},
	{"SL26", "1차"},
	{"SL26-04", "적용"},
	{"SL26-05", "Template"},

//	In Analysis Mode - line 2
	{"SL27", "이전"},
	{"SL28", "다음"},
	{"SL29", "종료"},
	{"SL30", "이벤트"},
	

	// soft buttons list menu items
	{"SLS1", "변형"},
	{"SLS2", "재설정"},
	{"SLS3", "취소"},
	{"SLS4",	"종료"},	
	{"SLS5", "가로"},
	{"SLS6",	"세로"},
	{"SLS7",	"모두"},
	
	// Evaluate Menu
	{"SLA1", "ORL 측정"},
	{"SLA2", "감쇄"},
	{"SLA3", "위치 A"},
	{"SLA4", "파형"},
	{"SLA5", "감쇄 삭제"},
	{"SLA6", "RT 이득"},
	{"SLA7", "하이"},
	{"SLA8", "로우"},
	
	// details (and soft button and list menu and trip buffalo)
	// more
	{"SL1", "추가..."},
	{"SL4", "뒤로..."},
	
	// temp on/off buttons
	{"SL2", "사용"},
	{"SL3", "사용 안함"},
	
	// ---------------------------trace menu window
	{"MS3", "로드"},  		  	// load soft (file) button
	{"MS7", "오버레이"},  		// "menuMSLoadOverlays", - load a trace as an overlay
	{"MS8", "W/Setups"},   			// "menuMSDiscardSetup", - disregard instrument setup associated with a trace
	{"MS4", "오버레이"},   	//sub button choice for overlay

	{"MS6", "사용자 지정 헤더"},
	{"MS9", "1차"},
	{"MS10", "표준"},
	{"MS11", "헤더"},

	{"MSM1", "파형을 선택하십시오."}, 							//msgTraceSelectTrace
	{"MSM2", "죄송합니다. 디렉터리를 로드할 수 없습니다."}, 				//msgTraceCantLoadDir
	{"MSM3", "1차로 사용할 하나의 파형을 선택하십시오. 여러 개의 오버레이를 로드할 수 있습니다."}, //msgTraceSelectOnePrimary
	{"MSM4", "로드할 사용자 지정 헤더를 선택하십시오."},//msgTraceSelectDefaultHeader
	{"MSM5", "하나의 사용자 지정 헤더를 선택하십시오."},//msgTraceSelectOneDefaultHeader
	

	
	// -------------------------utilities (and setup)
	// main
	{"SU1", "선택"},
	{"SU2", "자동 기능"},
	{"SU3", "자동 파일 이름"},
	
	// preferences
	{"SU4", "분석"},			//analysis
	{"SU5", "레이저 설정"},	//laser setup
	{"SU6", "구성"},   //setups

	//Messages
	{"M1", "오류"},
	{"M2", "테스트 기능은 지원되지 않습니다."},  //Selected test is not supported
	{"M3", "미리보기는 지원되지 않습니다."},   		//Save Preview and Report are not supported

	// Smart Test Fiber Module - STFM
	{"STFM1", "알맞는 STFM를 탐지함"},
	{"STFM2", "스마트 테스트 파이버 모듈 사용"},
 	{"STFM3", "최적 ORL 측정 설정"},
 	{"STFM4", "권장: 5 usec, 고해상도 펄드(전체 파형 감쇄)"},

 	
 	// PON related messages
	{"PON_TEST_RUNNING_TITLE", "테스트 미완료"},
	{"PON_TEST_RUNNING_MSG", "경고!테스트 진행중에 멈추면 결과치를 잃습니다.테스트를 스톱이나 취소하시겠읍니까?"},
 
 

	
	};
	

	/**
	 * Every call hands out the same static array, so any change made to it is seen by all later
	 * readers.
	 */
	public Object[][] getContents() {
	return contents;
	}
}
