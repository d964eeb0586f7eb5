/*
 * Checks Utils against values worked out by hand, parsing small GenBankFile records wherever a
 * BioJava Sequence is needed.
 */
package selvizo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.biojava.bio.seq.Sequence;
import org.junit.jupiter.api.Test;

public class UtilsTest {
	@Test
	public void numbersCodons(){
		assertEquals("aaa",Utils.TripletName(0));
		// c is 1, g is 2 and t is 3, so cgt is 16*1+4*2+3.
		assertEquals("cgt",Utils.TripletName(16+8+3));
		assertEquals("ttt",Utils.TripletName(63));
		for(int i=0;i<64;i++) assertEquals(i,Utils.TripletNumber(Utils.TripletName(i)));
		assertEquals(-1,Utils.TripletNumber("anc"));
		assertEquals(2,Utils.BaseNumber("g"));
		// g and c make up 2 of the 3 bases of gca.
		assertEquals(2/3f,Utils.GCContent("gca"));
	}

	@Test
	public void formatsTheOriginBlock(){
		StringBuffer seq=new StringBuffer();
		for(int i=0;i<65;i++) seq.append("acgt".charAt(i%4));
		// 65 bases: the line at position 1 carries six groups of 10, and the line at position 61
		// carries the last 5.
		assertEquals("        1 acgtacgtac gtacgtacgt acgtacgtac gtacgtacgt acgtacgtac gtacgtacgt\n       61 acgta",Utils.FormatSeq(seq));
		// a falls at every index divisible by 4 from 0 to 64, which is 17 of them.
		assertEquals(17,Utils.NumberOfBase(seq,'a'));
	}

	@Test
	public void reconstructsShiftedFrames(){
		float[] f=new float[64];
		f[Utils.TripletNumber("acg")]=0.5f;
		f[Utils.TripletNumber("ttc")]=0.5f;
		// Phase 1 pairs the last two bases of a codon (cg or tc) with the first base of the next
		// (a or t). Each pair weighs 0.5*0.5, so cga and tct get 0.25.
		float[] r1=Utils.ReconstructPhaseDistribution(f,1);
		assertEquals(0.25f,r1[Utils.TripletNumber("cga")]);
		assertEquals(0.25f,r1[Utils.TripletNumber("tct")]);
		// Phase 2 pairs the last base (g or c) with the first two bases of the next codon (ac or
		// tt), giving gac and ctt.
		float[] r2=Utils.ReconstructPhaseDistribution(f,2);
		assertEquals(0.25f,r2[Utils.TripletNumber("gac")]);
		assertEquals(0.25f,r2[Utils.TripletNumber("ctt")]);
		// r1 holds four entries of 0.25 (cga, cgt, tca, tct), so its norm is sqrt(4*0.0625)=0.5.
		assertEquals(0.5f,Utils.DistributionNorm(r1),1e-6);
		assertEquals((float)Math.sqrt(0.5),Utils.DistributionDistance(f,new float[64]),1e-6);
	}

	@Test
	public void countsTripletsInFrameOverTheWindow() throws Exception{
		StringBuffer seq=new StringBuffer();
		for(int i=0;i<200;i++) seq.append(i<100?"aaa":"cca");
		Sequence s=GenBankFile.read(GenBankFile.text(seq));
		// Bases 1 to 300 are aaa repeats. Window 12 around 31 spans 25..37, whose in-frame
		// triplets at 25, 28, 31 and 34 are all aaa, so with no pseudo-count aaa gets 4/4.
		float[] f=Utils.calcTripletFreqF(s,31,12,0);
		assertEquals(1f,f[Utils.TripletNumber("aaa")]);
		// Around 300 the window spans 294..306, reading aaa at 294 and 297 and acc at 300 and 303.
		// The pseudo-count 1 adds 64 to the total, giving 68, so aaa and acc get (2+1)/68 and the
		// unseen ggg gets 1/68.
		f=Utils.calcTripletFreqF(s,300,12,1);
		assertEquals(3f/68,f[Utils.TripletNumber("aaa")]);
		assertEquals(3f/68,f[Utils.TripletNumber("acc")]);
		assertEquals(1f/68,f[Utils.TripletNumber("ggg")]);
	}

	@Test
	public void flagsCodingAndStrand() throws Exception{
		Sequence s=GenBankFile.read(GenBankFile.text());
		// Probes both edges of the direct CDS 61..300 and of the complement CDS 361..540.
		assertArrayEquals(new int[]{0,1,1,0,1,0},new int[]{Utils.CalcIsCoding(s,60),Utils.CalcIsCoding(s,61),
			Utils.CalcIsCoding(s,300),Utils.CalcIsCoding(s,301),Utils.CalcIsCoding(s,540),Utils.CalcIsCoding(s,541)});
		// 30 lies before any gene or CDS, 100 lies on the direct strand and 400 on the complement.
		assertArrayEquals(new int[]{0,1,-1},new int[]{Utils.CalcIsGeneComplement(s,30),Utils.CalcIsGeneComplement(s,100),
			Utils.CalcIsGeneComplement(s,400)});
		// 330 lies only in source. At 400 the CDS is shorter than source, so its type is chosen.
		assertEquals("source",Utils.GetFeatureName(s,330));
		assertEquals("CDS",Utils.GetFeatureName(s,400));
	}
}
