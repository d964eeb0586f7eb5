/*
 * Calls print on PrinterImpl twice, once through a Printer-typed variable and once through the
 * concrete type, then adds one string to a local list.
 */
package ojt;

import java.util.ArrayList;
import java.util.List;

import jp.co.quaretor.ojt.Printer;
import jp.co.quaretor.ojt.PrinterImpl;

public class PrinterSample {
    public static void main(final String[] args) {
        // Printer器の生成
        Printer printer = new PrinterImpl();
        // 処理の委譲
        printer.print("hoge");
        PrinterImpl printerImpl = new PrinterImpl();
        printerImpl.print("foo");

        List<String> list = new ArrayList<String>();

        list.add("hooo");
    }
}
