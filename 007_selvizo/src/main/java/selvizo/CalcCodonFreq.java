/*
 * Converts a GenBank file into a whitespace-separated table. For each sequence it samples window
 * positions along a region and writes the 64 triplet frequencies that Utils.calcTripletFreqF
 * returns there, followed by coding, feature name, position and complement columns. The file is
 * read twice, first to count rows for the header and then to write them, because the sequence
 * iterator is used up by the first pass. With -k 1, each sequence's windows are also normalized
 * and clustered by k-means, each row gets a label comparing its cluster with the complement flag,
 * and the match counts are printed. printFeatures separately dumps a feature tree recursively.
 */
package selvizo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;

import org.biojava.bio.seq.Feature;
import org.biojava.bio.seq.FeatureFilter;
import org.biojava.bio.seq.FeatureHolder;
import org.biojava.bio.seq.Sequence;
import org.biojava.bio.seq.SequenceIterator;
import org.biojava.bio.seq.io.SeqIOTools;
import org.biojava.bio.symbol.Location;

import vdaoengine.analysis.cluster.VKMeansClusterization;
import vdaoengine.data.VDataSet;
import vdaoengine.data.VNormalization;
import vdaoengine.data.VStatistics;

public class CalcCodonFreq
{
    
    public static void main(String args[])
    {
        try
        {
            
            // args[0] is always the GenBank path, and options start at index 1.
            if(args.length==0) throw new Exception("Use: CalcCodonFreq GenBankFile [w<WindowSize>] [e<EveryPosition>]");
            
            int windowSize = 120;
            int evPosition = 21;
            int sAnnotbeg = -1;
            int sAnnotend = -1;
            int numberOfClasses = 7;
            int taskModifier = 0;
            int BayezRatio = 0;
            String fileName = "";
            // Each flag reads its value from the following argument, so a flag given last with no
            // value throws, and the catch below ends the run. Arguments that match no flag,
            // including the flag values themselves, are passed over.
            for(int i = 1; i <= args.length; i++)
            {
                if(i<args.length)
                {
                    if(args[i].equals("-w")) windowSize = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-e")) evPosition = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-f")) fileName = args[i+1];
                    if(args[i].equals("-ba")) sAnnotbeg = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-fa")) sAnnotend = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-c")) numberOfClasses = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-k")) taskModifier = Integer.parseInt(args[i+1]);
                    if(args[i].equals("-r")) BayezRatio = Integer.parseInt(args[i+1]);
                }
            }
            
            PrintStream fout;
            
            // Without -f the table goes to standard output, mixed in with the progress messages.
            if(fileName.equals(""))	 {fout = System.out;}
            else {fout = new PrintStream(new FileOutputStream(fileName));}
            
            // read GenBank file
            File GenBankFile = new File(args[0]);
            System.out.println("Loading sequence...");
            BufferedReader eReader = new BufferedReader(new InputStreamReader(new FileInputStream(GenBankFile)));
            SequenceIterator seqI = SeqIOTools.readGenbank(eReader);
            System.out.println("Loaded...");
            int NumberOfPoints = 0;
            // The saved originals let -1 (whole sequence) be resolved again against each
            // sequence's own length, since the loop overwrites sAnnotbeg and sAnnotend.
            int sAnnBegM = sAnnotbeg;
            int sAnnEndM = sAnnotend;
            
            while (seqI.hasNext()) // calculate number of points;
            {
                System.out.println("Getting seq...");
                Sequence seq = seqI.nextSequence();
                System.out.println("Gotta...");
                if (sAnnotbeg == -1) sAnnotbeg = 0;
                if (sAnnotend == -1) sAnnotend = seq.length();
                int seqLength = sAnnotend - sAnnotbeg - windowSize;
                // Integer division gives the window count. With the defaults and a 10000-base
                // sequence, (10000 - 0 - 120)/21 = 470.
                NumberOfPoints += seqLength/evPosition;
                sAnnotbeg = sAnnBegM;
                sAnnotend = sAnnEndM;
                System.out.println("Number of points = "+NumberOfPoints);
            }
            
            // The first number counts columns: 64 triplet columns plus CDS, FEATURE, POSITION and
            // COMPLEMENT make 68, and PREDICTED adds a 69th when -k is 1.
            if (taskModifier==1) fout.println("69 "+NumberOfPoints); else fout.println("68 "+NumberOfPoints);
            
            for(int i=0; i<64; i++) fout.println(Utils.TripletName(i) + " FLOAT");
            
            fout.println("CDS FLOAT");
            fout.println("FEATURE STRING");
            fout.println("POSITION FLOAT");
            fout.println("COMPLEMENT FLOAT");
            
            if (taskModifier == 1)
            {
                fout.println("PREDICTED FLOAT");
            }
            
            
            /* Now generate attributes and data*/
            
            eReader.close();
            // The first pass used up the iterator, so the file is opened and parsed again.
            eReader = new BufferedReader(new InputStreamReader(new FileInputStream(GenBankFile)));
            System.out.println("Loading sequence...");
            seqI = SeqIOTools.readGenbank(eReader);
            
            while (seqI.hasNext())
            {
                Sequence seq = seqI.nextSequence();
                
                sAnnotbeg = sAnnBegM;
                sAnnotend = sAnnEndM;
                if (sAnnotbeg == -1) sAnnotbeg = 0;
                if (sAnnotend == -1) sAnnotend = seq.length();
                
                int seqLength = sAnnotend - sAnnotbeg - windowSize;
                
                VDataSet VD = new VDataSet();
                VStatistics stat = new VStatistics(64);
                VNormalization N = new VNormalization(stat);
                VKMeansClusterization KM = new VKMeansClusterization(numberOfClasses);
                
                int n;
                
                if (taskModifier==1)
                {
                    VD = new VDataSet();
                    // n is the number of sampled windows, so every row of the data set is filled
                    // and the k<n guard always holds.
                    n = (seqLength)/evPosition;
                    VD.massif = new float[n][64];
                    VD.setPointCount(n);
                    VD.setCoordCount(64);
                    //next, fill Data Set...
                    int k = 0;
                    // Because i starts at 1, window centres begin at sAnnotbeg + evPosition +
                    // windowSize/2 rather than at the region start. With the defaults the first
                    // centre is 0 + 21 + 60 = 81.
                    for(int i= 1; i <= (seqLength)/evPosition; i++)
                    {
                        float vecf[] = Utils.calcTripletFreqF(seq, sAnnotbeg+i*evPosition+windowSize/2, windowSize, BayezRatio);
                        if (k<n)
                        {
                            for(int j= 0;j<64;j++)
                            {
                                VD.massif[k][j] = vecf[j];
                            }
                        }
                        k++;
                    }
                    
                    // The statistics come from the filled rows, and the normalization built from
                    // them is applied to the data set before clustering. The same N is later
                    // applied to each output vector before its closest centroid is found.
                    stat = VD.calcStatistics();
                    N = new VNormalization(stat);
                    
                    VD.clearPreProcess();
                    VD.addToPreProcess(N);
                    VD.preProcessData();
                    KM = new VKMeansClusterization (numberOfClasses);
                    KM.setClusterizationQuality(0.00001);
                    KM.doClusterization(VD);
                    KM.rearrangeClusterNumbers();
                }
                
                int FP=0,FN=0,TP=0,TN=0;
                
                for(int i= 1; i <= (seqLength)/evPosition; i++)
                {
                    float TFF[] = Utils.calcTripletFreqF(seq, sAnnotbeg+i*evPosition+windowSize/2, windowSize, BayezRatio);
                    for(int j=0; j<=63; j++)
                    {
                        // These values are printed before N.process runs, so the file holds the
                        // frequencies exactly as calcTripletFreqF returned them.
                        fout.print(TFF[j] + " ");
                    }
                    int isCoding = Utils.CalcIsCoding(seq, sAnnotbeg+windowSize/2+i*evPosition);
                    fout.print(isCoding + " ");
                    fout.print("\""+Utils.GetFeatureName(seq, sAnnotbeg+windowSize/2+i*evPosition)+"\" ");
                    fout.print(sAnnotbeg+windowSize/2+i*evPosition+" ");
                    int gic = Utils.CalcIsGeneComplement(seq, sAnnotbeg+windowSize/2+i*evPosition);
                    // With -k 0 the row ends after the complement flag. With -k 1 the PREDICTED
                    // column follows.
                    if (taskModifier == 0) fout.println(gic);
                    if (taskModifier == 1)
                    {
                        fout.print(gic + " ");
                        N.process(TFF);
                        int cc = KM.calculateClosestCentroid(TFF);
                        // Cluster 0 counts as negative and any other cluster as positive, checked
                        // against gic. Exactly one of the four cases holds, so each row gets one
                        // label: 2 true negative, 1 true positive, -2 false negative, -1 false
                        // positive.
                        if ((cc==0) && (gic==0)) {TN++; fout.println("2");}
                        if ((cc!=0) && (gic!=0)) {TP++; fout.println("1");}
                        if ((cc==0) && (gic!=0)) {FN++; fout.println("-2");}
                        if ((cc!=0) && (gic==0)) {FP++; fout.println("-1");}
                    }
                }
                
                // Written once per sequence with the progress messages, so the table keeps the
                // row count of its header. The counts stay zero unless taskModifier is 1, and a
                // zero denominator makes the float ratio NaN.
                System.out.println("FP = "+FP+" FN = "+FN+" TP = "+TP+" TN = "+TN+" Sn="+(float)TP/(TP+FN)+" Sp="+(float)TP/(TP+FP)+" JunkSens="+(float)TN/(TN+FP));
                
                
            }
            eReader.close();
            // Only a stream opened for -f is closed, because closing System.out would stop all
            // later console output.
            if (fout != System.out) fout.close();
            
        }
        catch (Throwable t)
        {
            // Any failure, such as a bad number after an option or an unreadable file, prints its
            // stack trace and exits with status 1.
            t.printStackTrace(); System.exit(1);
        }
        
    }
    /**
     * Walks a feature tree depth first. The features directly under fh that pass ff are printed
     * with their type, location, each block of a non-contiguous location and each annotation
     * entry. The method then recurses into each feature's own children, with the prefix indented
     * four more spaces. Only the type line carries the prefix.
     */
    public static void printFeatures(
            FeatureHolder fh,
            FeatureFilter ff,
            PrintStream pw,
            String prefix
            ) throws Exception
    {
        
        for (Iterator i = fh.filter(ff, false).features(); i.hasNext();)
        {
            Feature f = (Feature) i.next();
            
            pw.print(prefix);
            pw.print(f.getType());
            pw.print(" at ");
            pw.println(f.getLocation().toString());
            
            if (!f.getLocation().isContiguous())
            {
                for (Iterator j = f.getLocation().blockIterator(); j.hasNext();)
                {
                    Location l = (Location) j.next();
                    pw.println("->" + l.toString());
                }
            }
            
            for (Iterator ai = f.getAnnotation().asMap().entrySet().iterator(); ai.hasNext();)
            {
                Map.Entry me = (Map.Entry) ai.next();
                pw.println(me.getKey() + " : " + me.getValue());
            }
            
            pw.println();
            
            printFeatures(f, ff, pw, prefix + "    ");
        }
    }
}
