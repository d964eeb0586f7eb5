/*
 * Builds a random DNA sequence by alternating junk stretches and exons until the running length
 * reaches at least seqlength, then prints it in a GenBank-like layout with CDS lines, a codon
 * table and base counts, followed by statistics comparing the codon distribution with its
 * phase-shifted reconstructions. The static exonDistr is shared state: generateExonDistr must fill
 * it before getNextCodon runs, and both GenerateJunk and GenerateExon draw their bases through
 * getNextCodon. The other methods transform or measure 64-entry codon distributions indexed the
 * way Utils.TripletName and Utils.TripletNumber map them.
 */
package selvizo;

import java.util.Random;

//	Main class for the generation of random sequences, it prints Genbank format output
//	
public class RandSeq {
	static int averExon=500;
	static int stdevExon=100;
	static int minExon=50;
	static int minJunk=50;
	static int maxJunk=1000;
	/**
	 * Only a lower bound: the main loop stops after the first junk-plus-exon pair that reaches it,
	 * so the output is usually longer.
	 */
	static int seqlength=100;
	static float GCContenet=0.2f;
	static float[] exonDistr;

	public static void main(String[]args){
		Random Rn=new Random(); //	Loading random number generator object
		
		StringBuffer seq=new StringBuffer();
		StringBuffer cds=new StringBuffer();	// CDS lines, printed after the header
		int i=0;
		
		exonDistr=generateExonDistr();	// generating probabilities of codons
		
		// Generating the sequence 
		while(i<seqlength){
			// Exon length is normal with mean 500 and standard deviation 100, raised to minExon
			// when it falls below 50.
			int el=(int)(Rn.nextGaussian()*stdevExon+averExon);
			if(el<minExon) el=minExon;
			// Junk length is uniform in [50, 1000).
			int jl=(int)(minJunk+Math.random()*(maxJunk-minJunk));
			String s1=GenerateJunk(jl);
			boolean compl=(Math.random()>0.5);
			compl=false;
			
			String s2=GenerateExon(el,compl);
			// Uses the real fragment lengths, because junk edits and exon rounding both change
			// them from jl and el.
			int k=s1.length()+s2.length();
			// Coordinates are 1-based and start after the junk, e.g. i=0, junk of 40 and exon of
			// 300 give 41..340.
			if(compl==false) cds.append("     CDS             "+(i+s1.length()+1)+".."+(i+s1.length()+s2.length())+"\n");
				else cds.append("     CDS             complement("+(i+s1.length()+1)+".."+(i+s1.length()+s2.length())+")\n");
			i+=k;
			seq.append(s1+s2);
		}
		
		//  Printout of the sequence header; the loop runs past seqlength, so the length is the generated one
		System.out.println("LOCUS       NC_RANDOM              "+seq.length()+" bp    DNA     circular PLN 01-DEC-2000");
		System.out.println("DEFINITION  Randomly generated sequence");
		System.out.println("FEATURES             Location/Qualifiers");
		System.out.print(cds);
		
		// GC content in the sequence
		float GC=(Utils.NumberOfBase(seq,'g')+Utils.NumberOfBase(seq,'c'))/(0.0f+seq.length());
		
		System.out.println("CODON USAGE  ");
		// The 64 codons are printed eight per row, index j*8+k.
		for(int j=0;j<8;j++){
			for(int k=0;k<8;k++){
				System.out.print(Utils.TripletName(j*8+k)+" : "+exonDistr[j*8+k] +" ");
				}
			System.out.println();
		}
		System.out.println("BASE COUNT  "+Utils.NumberOfBase(seq,'a')+" a "+Utils.NumberOfBase(seq,'c')+" c "+
		Utils.NumberOfBase(seq,'g')+" g "+Utils.NumberOfBase(seq,'t')+" t "+" GCcontent:"+GC);
		System.out.println("ORIGIN      ");
		System.out.println(Utils.FormatSeq(seq));
		System.out.println("//");

		
			
		// The rest is output of different RF distributions and distances
				
		System.out.println("CodonUsageMutInf: "+CodonUsageMutInf(exonDistr)); 
		
		
		// Phase-1 and phase-2 reconstructions of the codon table; the three pairwise distances are
		// printed as a triangle.
		float[] reverse1=Utils.ReconstructPhaseDistribution(exonDistr,1);
		float[] reverse2=Utils.ReconstructPhaseDistribution(exonDistr,2);
			
		System.out.println("Triangle: 01 "+Utils.DistributionDistance(reverse1,exonDistr)+" 02 "+Utils.DistributionDistance(reverse2,exonDistr)+" 12 "+Utils.DistributionDistance(reverse1,reverse2));
		
		System.out.println("Shift 1: "+Utils.DistributionDistance(reverse1,exonDistr));
		Utils.printDistribution(reverse1);
		// Each step shifts the previous result by one more phase and prints the distance between
		// consecutive steps.
		float[] reverse12=Utils.ReconstructPhaseDistribution(reverse1,1);
		System.out.println("Shift 2: "+Utils.DistributionDistance(reverse1,reverse12));
		Utils.printDistribution(reverse12);
		float[] reverse13=Utils.ReconstructPhaseDistribution(reverse12,1);
		System.out.println("Shift 3: "+Utils.DistributionDistance(reverse12,reverse13));
		Utils.printDistribution(reverse13);
		float[] reverse14=Utils.ReconstructPhaseDistribution(reverse13,1);
		System.out.println("Shift 4: "+Utils.DistributionDistance(reverse13,reverse14));
		Utils.printDistribution(reverse14);
		float[] reverse15=Utils.ReconstructPhaseDistribution(reverse14,1);
		System.out.println("Shift 5: "+Utils.DistributionDistance(reverse14,reverse15));
		Utils.printDistribution(reverse15);
		float[] reverse16=Utils.ReconstructPhaseDistribution(reverse15,1);
		System.out.println("Shift 6: "+Utils.DistributionDistance(reverse15,reverse16));
		Utils.printDistribution(reverse16);
	
	}

	// Generates a DNA fragment of length len with random insertions and deletions of nucleotids
	public static String GenerateJunk(int len){
		StringBuffer s=new StringBuffer();
		String ss;
		int i=0;
		// Starts from len/3 codons, so the base length is len rounded down to a multiple of 3,
		// e.g. 100 gives 99.
		for(int l=0;l<len/3;l++){
			ss=getNextCodon();
			s.append(ss);}
		// Makes len/4 edit attempts; each inserts or deletes one base with even odds, so the final
		// length drifts from len.
		for(i=0;i<len/4;i++){
			String sb=getNextBase();
			int p=(int)(Math.random()*len);
			int d=(int)(Math.random()*1000);
			
			// Positions are drawn from [0, len) while the buffer may be shorter, so out-of-range
			// attempts are skipped.
			if(p<s.length()) 
			if(d>500) s.insert(p,sb.charAt(0));
				else s.deleteCharAt(p);
			
		}
		
		return s.toString();}
// Generates random exon sequence with codon distribution exonDistr
	public static String GenerateExon(int len,boolean compl){
		// Rounds down to whole codons, e.g. 502 becomes 501.
		len=len/3*3;
		StringBuffer s=new StringBuffer();
		for(int k=0;k<len/3;k++){
			s.append(getNextCodon());
			}
		if(compl){
			// Builds the reverse complement; characters other than a, c, g, t are dropped.
			StringBuffer sc=new StringBuffer();
			for(int k=s.length()-1;k>=0;k--){
				switch(s.charAt(k)){
				case 'a': sc.append("t");break;
				case 'g': sc.append("c");break;
				case 't': sc.append("a");break;
				case 'c': sc.append("g");break;
				default : break;
				}
				 }
			s=new StringBuffer(sc.toString());
			}
		return(s.toString());}	
// Makes random codon distribution
public static float[] generateExonDistr(){
	float[] p=new float[64];
	float sum=0;
	// Assigns 64 uniform weights, then zeroes up to 20 of them (repeated picks zero fewer), then
	// normalizes the sum to 1.
	for(int i=0;i<64;i++) p[i]=(float)(Math.random());
	for(int i=0;i<20;i++) {int j=(int)(Math.random()*64);
							p[j]=0;
							}
	for(int i=0;i<64;i++)	sum+=p[i];
	for(int i=0;i<64;i++) p[i]/=sum;
	return p;
	
}
// Makes the distribution symmetric under cyclic shifts of codon positions
public static void MakeSymmetric(float[] f){
	for(int i=0;i<64;i++){
		String s=Utils.TripletName(i);
		StringBuffer sb1=new StringBuffer("");
		StringBuffer sb2=new StringBuffer("");
		// sb1 and sb2 are the two rotations of the codon, e.g. acg gives cga and gac; for aaa both
		// equal the codon itself.
		sb1.append(s.charAt(1)); sb1.append(s.charAt(2)); sb1.append(s.charAt(0));
		sb2.append(s.charAt(2)); sb2.append(s.charAt(0)); sb2.append(s.charAt(1));
		int i1=Utils.TripletNumber(sb1.toString());		
		int i2=Utils.TripletNumber(sb2.toString());
		// Every member of a rotation orbit gets the same mean, so revisiting the orbit later
		// recomputes the same value.
		float ff=(f[i]+f[i1]+f[i2])/3;
		f[i]=ff;
		f[i1]=ff;
		f[i2]=ff;
	}

}
// Makes the distribution symmetric under all permutations of codon positions
// In this tool are not used        
public static void MakeSymmetric2(float[] f){
	for(int i=0;i<64;i++){
		String s=Utils.TripletName(i);
		StringBuffer sb1=new StringBuffer("");
		StringBuffer sb2=new StringBuffer("");
		StringBuffer sb3=new StringBuffer("");
		sb1.append(s.charAt(1)); sb1.append(s.charAt(2)); sb1.append(s.charAt(0));
		sb2.append(s.charAt(2)); sb2.append(s.charAt(0)); sb2.append(s.charAt(1));
		sb3.append(s.charAt(0)); sb3.append(s.charAt(2)); sb3.append(s.charAt(1));
		StringBuffer sb4=new StringBuffer("");
		sb4.append(s.charAt(2)); sb4.append(s.charAt(1)); sb4.append(s.charAt(0));
		StringBuffer sb5=new StringBuffer("");
		sb5.append(s.charAt(1)); sb5.append(s.charAt(0)); sb5.append(s.charAt(2));
		int i1=Utils.TripletNumber(sb1.toString());		
		int i2=Utils.TripletNumber(sb2.toString());
		int i3=Utils.TripletNumber(sb3.toString());
		int i4=Utils.TripletNumber(sb4.toString());
		int i5=Utils.TripletNumber(sb5.toString());
		// For codons with a repeated base the six permutations fall on three codons, each counted
		// twice, so this is still their equal-weight mean.
		float ff=(f[i]+f[i1]+f[i2]+f[i3]+f[i4]+f[i5])/6;
		f[i]=ff;
		f[i1]=ff;
		f[i2]=ff;
		f[i3]=ff;
		f[i4]=ff;
		f[i5]=ff;
	}

}

public static void MakeSymmetric3(float[] f){
	// Both reconstructions are taken from the untouched input before the loop overwrites f.
	float[] f1=Utils.ReconstructPhaseDistribution(f,1);
	float[] f2=Utils.ReconstructPhaseDistribution(f,2);
	for(int i=0;i<64;i++){
	f[i]=(f[i]+f1[i]+f2[i])/3;
	}

}
// Makes distribution of bases
public static float[] BaseFreq(float[] f){
	float[] fi=new float[4];
	// Each codon adds its probability once for each of its three bases; dividing by the total
	// gives pooled base frequencies, e.g. a table summing to 1 gives k=3.
	for(int i=0;i<64;i++){
		String s=Utils.TripletName(i);
		int i1=Utils.BaseNumber(s.substring(0,1));
		fi[i1]+=f[i];
		int i2=Utils.BaseNumber(s.substring(1,2));
		fi[i2]+=f[i];
		int i3=Utils.BaseNumber(s.substring(2,3));
		fi[i3]+=f[i];
	}
	float k=fi[0]+fi[1]+fi[2]+fi[3];
	fi[0]/=k;
	fi[1]/=k;
	fi[2]/=k;
	fi[3]/=k;
	return fi;
}

public static float CodonUsageMutInf(float[] f){
	float f3=0;
	float[] fi=BaseFreq(f);
	// Sums f·ln(f / product of pooled base frequencies), the divergence of the codon table from a
	// model with independent positions.
	for(int i=0;i<64;i++){
		String s=Utils.TripletName(i);
		int i1=Utils.BaseNumber(s.substring(0,1));
		int i2=Utils.BaseNumber(s.substring(1,2));
		int i3=Utils.BaseNumber(s.substring(2,3));
		// Zero entries are skipped because their term is 0 and the log would be undefined.
		if(Math.abs(f[i])>0.0000000001)
		f3+=f[i]*Math.log(f[i]/(fi[i1]*fi[i2]*fi[i3]));
	}
	return f3;
}
// Replaces the distribution with the product of base frequencies
// In this tool are not used
public static void MakeSymmetric4(float[] f){
	float[] fi=BaseFreq(f);
	for(int i=0;i<64;i++){
		String s=Utils.TripletName(i);
		int i1=Utils.BaseNumber(s.substring(0,1));
		int i2=Utils.BaseNumber(s.substring(1,2));
		int i3=Utils.BaseNumber(s.substring(2,3));
		// The result still sums to 1, since the base frequencies sum to 1 and their cube expands
		// to all 64 products.
		f[i]=fi[i1]*fi[i2]*fi[i3];
	}
}
// picks a random codon according to the distribution exonDistr
public static String getNextCodon(){
	double p=10;
	int i=0;
	// Rejection sampling: a uniformly drawn codon is accepted with probability exonDistr[i], so
	// picks are proportional to the table; a table summing to 1 needs about 64 tries on average,
	// and a table with no positive entry never ends.
	do{
		i=(int)(Math.random()*64); 
		p=Math.random();
		}
	while(p>exonDistr[i]);
	return Utils.TripletName(i);
}
// picks a random codon and chooses a nucleotide at a random position in it
public static String getNextBase(){
	String s=getNextCodon();
	// Base frequencies therefore follow the codon table pooled over the three positions.
	int i=(int)(Math.random()*3);
	return s.substring(i,(i+1));
	
	}


}
