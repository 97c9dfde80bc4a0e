/*
 * Strips markup and whitespace from text held in StringBuffers.
 */
package com.calvatro.social.business.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SocialStringBufferUtils {
	
	public static StringBuffer removePicImg(StringBuffer sb) {
		int index = sb.indexOf("<img src=");
		// 没有完整的img标签时原样返回
		if (index < 0) {
			return sb;
		}
		int end = sb.indexOf(">", index);
		if (end < 0) {
			return sb;
		}
		// Only the first "<img src=" tag through its next ">" is deleted, and the passed buffer
		// itself is changed and returned.
		return sb.delete(index, end + 1);
	}

	public static String removeHtml(StringBuffer sb) {
		String regExHtml = "<[^>]+>";
		Pattern pHtml = Pattern.compile(regExHtml, Pattern.CASE_INSENSITIVE);
		Matcher mHtml = pHtml.matcher(sb.toString());
		// Drops every "<...>" tag and trims; the buffer is left unchanged.
		return mHtml.replaceAll("").trim();
	}

	public static String removeSpace(StringBuffer sb) {
		String regExSpace = "\\s*|\t|\r|\n";
		Pattern pSpace = Pattern.compile(regExSpace, Pattern.CASE_INSENSITIVE);
		Matcher mSpace = pSpace.matcher(sb.toString());
		// Removes every whitespace character, not only runs of it.
		return mSpace.replaceAll("").trim();
	}

}
