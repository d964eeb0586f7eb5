/*
 * Prints by writing the string and a line separator to standard output; a null argument prints the
 * text null.
 */
package jp.co.quaretor.ojt;

public class PrinterImpl implements Printer {

	@Override
	public void print(final String printStr) {
		// 指定された文字列を印刷する
		System.out.println(printStr);
	}

}
