/*
 * Maps the keys of the base Resources bundle to Korean text, and is chosen by
 * ResourceBundle.getBundle for a Korean locale because of its _ko suffix. Every non-ASCII
 * character here is written directly rather than as a backslash-u escape, so the file must be
 * compiled with the encoding it was saved in, or the stored strings change. PLUGIN_NOT_INITIALIZED
 * has no entry, so under the usual parent chain that key resolves to the English text in
 * Resources.
 */
package com.telromex.cma5000.ont.ut.pluginotdr;

import java.util.ListResourceBundle;

/**
 * <b>Description:</b> This class has all needed translations
 * in the korean language.
 */
public class Resources_ko extends ListResourceBundle
{
	/** Array of object strings */
	static final Object[][] contents = new String[][]
	{
		{ 	ResKeys.OTDR_TITLE, 			"OTDR" },
		{ 	ResKeys.OTDR_LIVE_FILENAME, 	"저장 안됨" },
		{ 	ResKeys.OTDR_ERROR_CODE, 		"오류 코드" },
		{ 	ResKeys.OTDR_INIT_FAILURE, 		"초기화 실패" },
		{ 	ResKeys.OTDR_IDL_MISMATCH, 		"IDL 상이" },
		{ 	ResKeys.OTDR_INCORRECT_PLUGIN, 	"잘못된 플러그인" },

		{	ResKeys.OTDR_MODEL,				"모델:" },
		{ 	ResKeys.OTDR_SERIAL,			"SN:" },
		{	ResKeys.OTDR_CAL_DATE,			"조정 날짜:" },
		{	ResKeys.OTDR_PART_REV,			"부품 번호/개정:" },
		{ 	ResKeys.OTDR_NM,				"nm" },
		{ 	ResKeys.OTDR_DB,				"dB" },
		{ 	ResKeys.OTDR_QUAD_MODULE,		"SM/MM" },
		{ 	ResKeys.OTDR_SM_MODULE,			"단일 모드" },
		{ 	ResKeys.OTDR_MM_MODULE,			"다중 모드" },

		{ 	ResKeys.EXCEPTION, 				"예외: " },

		{	ResKeys.PLUGIN_INIT,			"초기화 중 ..." },
		{	ResKeys.PLUGIN_INIT_COMPLETE,	"초기화 완료" },
		{	ResKeys.PLUGIN_INIT_FAILED,		"초기화 실패" },
		{	ResKeys.PLUGIN_BOARD_INFO,		"게시판 정보 검색" },
		{	ResKeys.PLUGIN_MISSING,			"지정한 카드를 찾을 수 없습니다." },

		{	ResKeys.PLUGIN_TEST,			"" },
		{	ResKeys.PLUGIN_TEST_AVGS,		"요청된 평균 수가 잘못되었습니다." },
		{	ResKeys.PLUGIN_TEST_COMBO,		"범위와 지점 간격조정을 결합할 수 없습니다. " +
											"파형에 대한 데이터 지점의 최대 수를 초과했습니다." },
		{	ResKeys.PLUGIN_TEST_DATA,		"범위 외부의 매개변수 선택" },
		{	ResKeys.PLUGIN_TEST_SAFETY,		"레이저 안전 위반, " +
											"펄스 폭과 범위를 결합할 수 없습니다." },
		{	ResKeys.PLUGIN_TEST_TIP,		"테스트를 이미 진행하고 있습니다." },
		{	ResKeys.PLUGIN_TEST_UNKOWN,		"알 수 없는 오류" },
		{	ResKeys.PLUGIN_TEST_TEMPERATURE,"모듈이 과열됨" },
		{	ResKeys.PLUGIN_UNITS_DB,		"dB" },

		{	ResKeys.PLUGIN_MODE_OTDR,		"플러그인 사용 중: OTDR 모드 활성" },
		{	ResKeys.PLUGIN_MODE_LTS,		"플러그인 사용 중: 손실 테스트 설정 모드 활성" },
		{	ResKeys.PLUGIN_MODE_VFL,		"플러그인 사용 중: 시각적 장애 탐지기 모드 활성" },
		{	ResKeys.PLUGIN_MODE_UNKNOWN,	"플러그인 사용 중: 알 수 없는 모드 활성" },
	};

	/**
	 * Returns the shared static table rather than a copy, which ListResourceBundle reads into its
	 * lookup map the first time a key is requested.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
