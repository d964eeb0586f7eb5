/*
 * Runs CalcCodonFreq, RandSeq and AnalCodonUsage as whole programs and checks their output. Most
 * tests call main in this JVM and capture System.out through out. The usage and report tests start
 * a separate java process on the same class path so that its exit status can be checked. The
 * report test also uses the temporary folder holding the file report as that process's working
 * directory.
 */
package selvizo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.biojava.bio.seq.FeatureFilter;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class CalcCodonFreqTest {
	@TempDir
	Path dir;

	/**
	 * System.out is restored in finally even if r throws, so later tests print normally. The
	 * autoflushing stream makes every println reach b.
	 */
	static String out(Runnable r){
		PrintStream saved=System.out;
		ByteArrayOutputStream b=new ByteArrayOutputStream();
		System.setOut(new PrintStream(b,true));
		try{ r.run(); } finally { System.setOut(saved); }
		return b.toString();
	}

	@Test
	public void writesOneRowPerWindowForEachRecord() throws Exception{
		Path gb=GenBankFile.write(dir);
		String table=dir.resolve("out.txt").toString();
		String printed=out(()->CalcCodonFreq.main(new String[]{gb.toString(),"-w","60","-e","30","-f",table}));
		// 36 points means 18 rows for each of the two identical records, matching the 69+18+18
		// lines checked below.
		assertTrue(printed.contains("Number of points = 36"),printed);
		List<String> lines=Files.readAllLines(Path.of(table));
		// The first table line gives 68 columns and 36 rows.
		assertEquals("68 36",lines.get(0));
		assertEquals("COMPLEMENT FLOAT",lines.get(68));
		String[] row=lines.get(69).split(" ");
		assertEquals(68,row.length);
		assertEquals("0 \"source\" 60 0",String.join(" ",List.of(row).subList(64,68)));
		assertTrue(lines.get(80).endsWith(" 1 \"CDS\" 390 -1"),lines.get(80));
		assertEquals(69+18+18,lines.size());
		assertTrue(printed.contains("\nFP = 0 FN = 0 TP = 0 TN = 0"),printed);
	}

	@Test
	public void clustersWindowsAndCountsTheCalls() throws Exception{
		Path gb=GenBankFile.write(dir);
		String[] lines=out(()->CalcCodonFreq.main(new String[]{gb.toString(),"-k","1","-c","2","-r","1"})).split("\n");
		int rows=0;
		int[] calls=new int[5];
		for(String l:lines){
			String[] t=l.split(" ");
			// Data rows have 69 tokens. The last one is a call from -2 to 2, counted at index
			// call+2.
			if(t.length==69){ rows++; calls[Integer.parseInt(t[68])+2]++; }
		}
		// Each of the two records gives 22 rows.
		assertEquals(2*22,rows);
		String last=lines[lines.length-1];
		assertTrue(last.startsWith("FP = "),last);
		String[] t=last.split(" ");
		// Tokens 2, 5, 8 and 11 of the last line are the FP, FN, TP and TN counts. They sum to 22,
		// the row count of one record.
		assertEquals(22,Integer.parseInt(t[2])+Integer.parseInt(t[5])+Integer.parseInt(t[8])+Integer.parseInt(t[11]));
		// Leaving out index 2 shows that no row received the call 0.
		assertEquals(2*22,calls[0]+calls[1]+calls[3]+calls[4]);
	}

	@Test
	public void printsUsageAndExitsWithoutArguments() throws Exception{
		// A separate JVM, so the program ending with status 1 does not end the test run.
		Process p=new ProcessBuilder(System.getProperty("java.home")+File.separator+"bin"+File.separator+"java",
			"-cp",System.getProperty("java.class.path"),"selvizo.CalcCodonFreq").redirectErrorStream(true).start();
		String printed=new String(p.getInputStream().readAllBytes());
		assertEquals(1,p.waitFor());
		assertTrue(printed.contains("Use: CalcCodonFreq GenBankFile"),printed);
	}

	@Test
	public void printsFeaturesWithLocationsAndAnnotation() throws Exception{
		ByteArrayOutputStream b=new ByteArrayOutputStream();
		// Prints to its own stream rather than System.out, with an empty last argument.
		CalcCodonFreq.printFeatures(GenBankFile.read(GenBankFile.text()),FeatureFilter.all,new PrintStream(b,true),"");
		String printed=b.toString();
		// Locations are printed as [min,max], including the complement CDS.
		assertTrue(printed.contains("gene at [61,300]\n"),printed);
		assertTrue(printed.contains("CDS at [361,540]\n"),printed);
		assertTrue(printed.contains("gene : abcB\n"),printed);
	}

	@Test
	public void randSeqPrintsARecordAndFrameDistances(){
		String printed=out(()->RandSeq.main(new String[0]));
		// The sequence block lies between ORIGIN and the closing //. Removing everything but a, c,
		// g and t drops the position numbers and spaces, giving the base count that LOCUS must
		// report.
		int bases=printed.split("ORIGIN *\n|\n//\n")[1].replaceAll("[^acgt]","").length();
		assertTrue(printed.startsWith("LOCUS       NC_RANDOM              "+bases+" bp"),printed);
		// (?s) lets .* cross lines. The pattern requires a CDS line with a plain range, an ORIGIN
		// block starting at position 1, and a CodonUsageMutInf line that reaches Shift 6.
		assertTrue(printed.matches("(?s).*\n     CDS             \\d+\\.\\.\\d+\n.*\nORIGIN *\n        1 [acgt]{10} .*\n//\nCodonUsageMutInf: .*Shift 6: .*"),printed);
	}

	@Test
	public void analCodonUsagePrintsNormsAndDistances(){
		String printed=out(()->AnalCodonUsage.main(new String[0]));
		assertTrue(printed.contains("Norm 0: 0.14433"),printed);
		assertTrue(printed.contains("\n12: "),printed);
	}

	@Test
	public void analCodonUsageUsesTheReport() throws Exception{
		// Three header lines, then three tables of all 64 triplets, each entry "xxx : 2 (0.1) "
		// and eight per line, with each table followed by a blank line.
		StringBuffer r=new StringBuffer("header\nheader\nheader\n");
		for(int t=0;t<3;t++){
			for(int i=0;i<64;i++) r.append(Utils.TripletName(i)+" : 2 (0.1) "+(i%8==7?"\n":""));
			r.append("\n");
		}
		Files.writeString(dir.resolve("report"),r);
		// Runs with the temporary folder, where report was just written, as its working directory.
		Process p=new ProcessBuilder(System.getProperty("java.home")+File.separator+"bin"+File.separator+"java",
			"-cp",System.getProperty("java.class.path"),"selvizo.AnalCodonUsage").directory(dir.toFile()).redirectErrorStream(true).start();
		String printed=new String(p.getInputStream().readAllBytes());
		assertEquals(0,p.waitFor());
		assertTrue(printed.startsWith("aaa : 0.05 aac : 0.05 "),printed);
		assertTrue(printed.contains("Norm 0: 0.4\n"),printed);
	}
}
