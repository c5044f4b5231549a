/*
 * Converts a string one character at a time with pinyin4j, through one shared instance whose
 * output format is fixed to lower case without tone marks. A character with no reading is copied
 * as it is, and the readings are joined without separators.
 */
package com.valtetor.peipei.view;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/** Turns a Chinese text into its pinyin (pinyin4j), lower case without tones; other characters stay. */
public class PinyinHelper {
	/**
	 * Created eagerly when the class loads, and shared.
	 */
	private static final PinyinHelper instance = new PinyinHelper();
	private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	private PinyinHelper() {
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
	}

	public static PinyinHelper getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		StringBuilder pinyin = new StringBuilder();
		for (char c : text.toCharArray()) {
			String[] readings = null;
			try {
				// For a character with several readings pinyin4j returns them all, and only the
				// first is used. Characters that are not Chinese get null.
				readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				// A format error is printed, and the character is then copied as it is.
				e.printStackTrace();
			}
			pinyin.append(readings == null || readings.length == 0 ? String.valueOf(c) : readings[0]);
		}
		return pinyin.toString();
	}
}
