/*
 * Declares one operation that prints a given string, leaving the output destination to each
 * implementation.
 */
package jp.co.quaretor.ojt;

public interface Printer {
	// 指定された文字列を印刷する
	void print(final String printStr);
}
