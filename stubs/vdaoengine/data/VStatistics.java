package vdaoengine.data;

// Stand-in for the vdaoengine statistics, which no registry serves: mean and standard
// deviation per coordinate, filled by VDataSet.calcStatistics.
public class VStatistics {
	float[] mean;
	float[] stdev;

	public VStatistics(int coordCount){
		mean=new float[coordCount];
		stdev=new float[coordCount];
	}
}
