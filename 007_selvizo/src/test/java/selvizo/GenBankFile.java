/*
 * Builds GenBank text for tests and parses it with BioJava's SeqIOTools. text() fills 600 bases
 * from a Random seeded with 7, so every call yields the same record. text(seq) places any sequence
 * under the fixed features, with Utils.FormatSeq laying out the ORIGIN block.
 */
package selvizo;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Random;

import org.biojava.bio.seq.Sequence;
import org.biojava.bio.seq.io.SeqIOTools;

// Test data: a 600 bp GenBank record with a gene and CDS on the direct strand (61..300)
// and a CDS on the complement (361..540)
public class GenBankFile {
	public static String text(){
		Random r=new Random(7);
		StringBuffer seq=new StringBuffer();
		for(int i=0;i<600;i++) seq.append("acgt".charAt(r.nextInt(4)));
		return text(seq);
	}

	public static String text(StringBuffer seq){
		// Only LOCUS and source follow seq.length(). The gene and CDS coordinates stay fixed
		// whatever the length.
		return String.format("LOCUS       TESTSEQ                  %d bp    DNA     linear   BCT 17-DEC-2026\n",seq.length())
			+"DEFINITION  Test sequence.\nACCESSION   TESTSEQ\nFEATURES             Location/Qualifiers\n"
			+"     source          1.."+seq.length()+"\n"
			+"     gene            61..300\n                     /gene=\"abcA\"\n"
			+"     CDS             61..300\n                     /gene=\"abcA\"\n"
			+"     CDS             complement(361..540)\n                     /gene=\"abcB\"\n"
			+"ORIGIN\n"+Utils.FormatSeq(seq)+"\n//\n";
	}

	public static Path write(Path dir) throws Exception{
		// The two records are identical, since each text() call reseeds with 7.
		return Files.writeString(dir.resolve("test.gb"),text()+text());
	}

	public static Sequence read(String text) throws Exception{
		// Returns only the first record of the text.
		return SeqIOTools.readGenbank(new BufferedReader(new StringReader(text))).nextSequence();
	}
}
