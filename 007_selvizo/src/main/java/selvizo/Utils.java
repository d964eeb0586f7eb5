package selvizo;

import java.util.Iterator;

import org.biojava.bio.seq.Feature;
import org.biojava.bio.seq.Sequence;
import org.biojava.bio.seq.StrandedFeature;

//	Codon numbering, distributions and sequence annotation helpers
//	Codon index = 16*first + 4*second + third base, bases numbered a=0, c=1, g=2, t=3
public class Utils {
	static final String BASES="acgt";

	public static String TripletName(int i){
		return ""+BASES.charAt(i/16)+BASES.charAt((i/4)%4)+BASES.charAt(i%4);
	}
// -1 for anything but a, c, g, t
	public static int BaseNumber(String s){
		return BASES.indexOf(Character.toLowerCase(s.charAt(0)));
	}
// -1 when a base is not a, c, g, t
	public static int TripletNumber(String s){
		int i1=BaseNumber(s.substring(0,1)),i2=BaseNumber(s.substring(1,2)),i3=BaseNumber(s.substring(2,3));
		if(i1<0||i2<0||i3<0) return -1;
		return 16*i1+4*i2+i3;
	}

	public static float GCContent(String s){
		int n=0;
		for(int i=0;i<s.length();i++){
			char c=Character.toLowerCase(s.charAt(i));
			if(c=='g'||c=='c') n++;
		}
		return n/(0.0f+s.length());
	}

	public static int NumberOfBase(StringBuffer seq,char b){
		int n=0;
		for(int i=0;i<seq.length();i++) if(seq.charAt(i)==b) n++;
		return n;
	}
// GenBank ORIGIN block: 60 bases a line in groups of 10 after the right-aligned position
	public static String FormatSeq(StringBuffer seq){
		StringBuffer s=new StringBuffer();
		for(int i=0;i<seq.length();i+=60){
			if(i>0) s.append("\n");
			s.append(String.format("%9d",i+1));
			for(int j=i;j<Math.min(i+60,seq.length());j+=10)
				s.append(" ").append(seq.substring(j,Math.min(j+10,seq.length())));
		}
		return s.toString();
	}

	public static void printDistribution(float[] f){
		for(int j=0;j<8;j++){
			for(int k=0;k<8;k++) System.out.print(TripletName(j*8+k)+" : "+f[j*8+k]+" ");
			System.out.println();
		}
	}
// Distribution of triplets read in the frame shifted by phase (1 or 2) along a chain of
// independent codons: the last 3-phase bases of one codon, then the first phase bases of the next
	public static float[] ReconstructPhaseDistribution(float[] f,int phase){
		int tail=1,head=1;
		for(int i=0;i<3-phase;i++) tail*=4;
		for(int i=0;i<phase;i++) head*=4;
		float[] ft=new float[tail];
		float[] fh=new float[head];
		for(int i=0;i<64;i++){
			ft[i%tail]+=f[i];
			fh[i/(64/head)]+=f[i];
		}
		float[] r=new float[64];
		for(int i=0;i<64;i++) r[i]=ft[i/head]*fh[i%head];
		return r;
	}

	public static float DistributionNorm(float[] f){
		return DistributionDistance(f,new float[f.length]);
	}

	public static float DistributionDistance(float[] f1,float[] f2){
		double d=0;
		for(int i=0;i<f1.length;i++) d+=(f1[i]-f2[i])*(f1[i]-f2[i]);
		return (float)Math.sqrt(d);
	}
// Frequencies of the triplets read in frame over the window centred at pos (1-based),
// bayezRatio added to every count as a pseudo-count
	public static float[] calcTripletFreqF(Sequence seq,int pos,int window,int bayezRatio){
		int beg=Math.max(1,pos-window/2);
		int end=Math.min(seq.length(),pos+window/2);
		float[] f=new float[64];
		float n=64*bayezRatio;
		for(int p=beg;p+2<=end;p+=3){
			int t=TripletNumber(seq.subStr(p,p+2));
			if(t<0) continue;
			f[t]++;
			n++;
		}
		for(int i=0;i<64;i++) f[i]=n==0?0:(f[i]+bayezRatio)/n;
		return f;
	}

	public static int CalcIsCoding(Sequence seq,int pos){
		for(Iterator i=seq.features();i.hasNext();){
			Feature f=(Feature)i.next();
			if(f.getType().equals("CDS")&&f.getLocation().contains(pos)) return 1;
		}
		return 0;
	}
// Type of the shortest feature covering pos, "" when none does
	public static String GetFeatureName(Sequence seq,int pos){
		String name="";
		int len=Integer.MAX_VALUE;
		for(Iterator i=seq.features();i.hasNext();){
			Feature f=(Feature)i.next();
			int l=f.getLocation().getMax()-f.getLocation().getMin();
			if(f.getLocation().contains(pos)&&l<len){name=f.getType();len=l;}
		}
		return name;
	}
// 0 outside a gene or CDS, 1 on the direct strand, -1 on the complement
	public static int CalcIsGeneComplement(Sequence seq,int pos){
		for(Iterator i=seq.features();i.hasNext();){
			Feature f=(Feature)i.next();
			if((f.getType().equals("gene")||f.getType().equals("CDS"))&&f.getLocation().contains(pos))
				return (f instanceof StrandedFeature&&((StrandedFeature)f).getStrand()==StrandedFeature.NEGATIVE)?-1:1;
		}
		return 0;
	}
}
