/*
 * Reads "bravovex/hoge.txt" through a SimpleFileReader into a string array and prints each
 * element, then prints the result of a SimpleFileAccessor's dirname for "hoge/foo".
 */
package bravovex;

import java.io.IOException;

import jp.quadevex.bravovex.SimpleFileAccessor;
import jp.quadevex.bravovex.SimpleFileReader;
import jp.quadevex.bravovex.impl.SimpleFileAccessorImpl;
import jp.quadevex.bravovex.impl.SimpleFileReaderImpl;

public class SimpleFileReaderSample {
    public static void main(final String[] args) {
        SimpleFileReader fileReader = new SimpleFileReaderImpl();
        // Starts as null, so a read that throws leaves it null and the print loop below is
        // skipped.
        String[] read2StringLineArray = null;
        try {
            read2StringLineArray = fileReader.read2StringLineArray("bravovex/hoge.txt");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 読み込みに失敗した場合は行を出力しない
        if (read2StringLineArray != null) {
            for (String str : read2StringLineArray) {
                System.out.println(str);
            }
        }

        SimpleFileAccessor fileAccessor = new SimpleFileAccessorImpl();
        String dirname = fileAccessor.dirname("hoge/foo");

        System.out.println(dirname);
    }
}
