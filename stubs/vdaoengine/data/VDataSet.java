package vdaoengine.data;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the vdaoengine data set, which no registry serves: a table of points
// (massif, one row a point) with the statistics and the preprocessing CalcCodonFreq calls.
public class VDataSet {
	public float[][] massif;
	int pointCount;
	int coordCount;
	List<VNormalization> preProcess=new ArrayList<VNormalization>();

	public void setPointCount(int n){ pointCount=n; }

	public void setCoordCount(int n){ coordCount=n; }

	public int getPointCount(){ return pointCount; }

	public int getCoordCount(){ return coordCount; }
// Mean and standard deviation of each coordinate over the points
	public VStatistics calcStatistics(){
		VStatistics s=new VStatistics(coordCount);
		for(int j=0;j<coordCount;j++){
			double sum=0,sum2=0;
			for(int i=0;i<pointCount;i++){ sum+=massif[i][j]; sum2+=massif[i][j]*massif[i][j]; }
			s.mean[j]=(float)(sum/pointCount);
			s.stdev[j]=(float)Math.sqrt(Math.max(0,sum2/pointCount-s.mean[j]*s.mean[j]));
		}
		return s;
	}

	public void clearPreProcess(){ preProcess.clear(); }

	public void addToPreProcess(VNormalization n){ preProcess.add(n); }
// Applies the preprocessing to every point, in place
	public void preProcessData(){
		for(VNormalization n:preProcess)
			for(int i=0;i<pointCount;i++) n.process(massif[i]);
	}
}
