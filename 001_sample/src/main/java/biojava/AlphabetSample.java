/*
 * Looks up BioJava's DNA, RNA and PROTEIN alphabets by name through AlphabetManager, one after
 * another.
 */
package biojava;

import org.biojava.bio.symbol.AlphabetManager;

// TODO バイオインフォマティクス関連
public class AlphabetSample {
    /**
     * None of the three results is kept or printed, so running this only shows whether each name
     * lookup returns without an exception.
     */
    public static void main(String[] args) {

        /**
		 * Biojavaでサポートされているアルファベット
		 *
		 * アルファベットとは
		 *  生体情報を符号化するために使われる
		 *
		 * 基本となるDNAアルファベットは4文字
		 * 基本となるプロテインアルファベットは20文字
		 */
        // DNAアルファベットをNameによって取得
        AlphabetManager.alphabetForName("DNA");

        // RNAアルファベットをNameによって取得
        AlphabetManager.alphabetForName("RNA");

        // Proteinアルファベットをnameによって取得
        AlphabetManager.alphabetForName("PROTEIN");
    }
}
