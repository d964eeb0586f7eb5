/*
 * Reads three 8-by-8 tables of triplet values from a file named report in the working directory,
 * scaling each value by 1/40 into its own 64-entry array. It then prints the first table and
 * compares it with two distributions that Utils.ReconstructPhaseDistribution derives from it for
 * phases 1 and 2. It prints the three norms and the three pairwise distances to standard output.
 */
package selvizo;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.util.StringTokenizer;

public class AnalCodonUsage 
{
    public static void main (String args[])
    {
        float fr0[] = new float[64] ;
        float fr1[] = new float[64] ;
        float fr2[] = new float[64] ;
        try (LineNumberReader lr = new LineNumberReader(new FileReader("report")))
        {
            
            String line ;
            StringTokenizer st ;
            // The three lines before the first table are headers and are skipped without parsing.
            lr.readLine() ;
            lr.readLine() ;
            lr.readLine() ;
            int k = 0 ;
            for (int i = 0 ; i < 8 ; i++)
            {
                line = lr.readLine() ;
                // A line holds eight cells. With space, colon and parentheses as delimiters, each
                // cell yields three tokens and only the middle one is kept, so the tokens "X",
                // "80", "Y" store 80/40 = 2.0. k walks the 64 entries row by row.
                st = new StringTokenizer(line, " :()") ;
                for (int j = 0 ; j < 8 ; j++)
                {
                    st.nextToken() ;
                    fr0[k] = Float.parseFloat(st.nextToken())/40 ;
                    k++ ;
                    st.nextToken() ;              
                }
            } 
            k = 0 ;
            // One separator line comes before each later table and is discarded.
            line = lr.readLine() ;
            for (int i = 0 ; i < 8 ; i++)
            {
                line = lr.readLine() ;
                st = new StringTokenizer(line, " :()") ;
                for (int j = 0 ; j < 8 ; j++)
                {
                    st.nextToken() ;
                    fr1[k] = Float.parseFloat(st.nextToken())/40 ;
                    k++ ;
                    st.nextToken() ;              
                }
            }
            k = 0 ;
            line = lr.readLine() ;
            for (int i = 0 ; i < 8 ; i++)
            {
                line = lr.readLine() ;
                st = new StringTokenizer(line, " :()") ;
                for (int j = 0 ; j < 8 ; j++)
                {
                    st.nextToken() ;
                    fr2[k] = Float.parseFloat(st.nextToken())/40 ;
                    k++ ;
                    st.nextToken() ;              
                }
            }
        }
        catch (Exception e)
        {
            // Any read or parse failure, such as a missing file or a short line, stops reading
            // here. Entries already stored keep their values and the rest stay 0.
            System.out.println(e);
        }
        float r1[] , r2[] ;
        // Without a report the first table stays empty, and a GC-weighted distribution stands in.
        if (Utils.DistributionNorm(fr0) == 0) fr0= generateExonDistr();
        
        Utils.printDistribution(fr0) ;
        r1 = Utils.ReconstructPhaseDistribution(fr0 , 1) ;
        r2 = Utils.ReconstructPhaseDistribution(fr0 , 2) ;
        
        System.out.println("Norm 0: "+Utils.DistributionNorm(fr0)) ;
        System.out.println("Norm 1: "+Utils.DistributionNorm(r1)) ;
        System.out.println("Norm 2: "+Utils.DistributionNorm(r2)) ;					   					   
        
        System.out.println("01: "+Utils.DistributionDistance(fr0,r1)) ;
        System.out.println("02: "+Utils.DistributionDistance(fr0,r2)) ;
        System.out.println("12: "+Utils.DistributionDistance(r1,r2)) ;
        
    }
    
    /**
     * Weights each of the 64 triplets by the Utils.GCContent of its name and divides by the total,
     * so the returned entries sum to 1 up to float rounding.
     */
    public static float [] generateExonDistr() 
    {
        
        float p[] = new float[64];
        float sum;
        String Triplet;
        
        sum = 0;
        for (int i =0;i<64;i++)
        {
            Triplet = Utils.TripletName(i);
            p[i] = Utils.GCContent(Triplet);
        }
       
        for (int i =0;i<64;i++)  sum += p[i];		   	   
        for (int i=0;i<64;i++) p[i] = p[i]/sum;	   
        return p;
        
    }
    
}
