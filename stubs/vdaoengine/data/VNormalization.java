package vdaoengine.data;

// Stand-in for the vdaoengine normalization, which no registry serves: centres each
// coordinate on its mean and scales it by its standard deviation.
public class VNormalization {
	VStatistics stat;

	public VNormalization(VStatistics stat){ this.stat=stat; }
// In place; a coordinate with no spread is only centred
	public void process(float[] v){
		for(int j=0;j<v.length;j++){
			v[j]-=stat.mean[j];
			if(stat.stdev[j]>0) v[j]/=stat.stdev[j];
		}
	}
}
