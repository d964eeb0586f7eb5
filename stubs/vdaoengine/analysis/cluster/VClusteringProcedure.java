package vdaoengine.analysis.cluster;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vdaoengine.data.VDataSet;

// Stand-in for the vdaoengine clustering base class, which no registry serves: keeps the
// centroids found by a clustering, with their sizes.
public abstract class VClusteringProcedure {
	double clusterizationQuality=0.001;
	List<float[]> centroids=new ArrayList<float[]>();
	List<Integer> sizes=new ArrayList<Integer>();

	public abstract void doClusterization(VDataSet ds);

	public void setClusterizationQuality(double q){ clusterizationQuality=q; }
// Renumbers the clusters by size, largest first
	public void rearrangeClusterNumbers(){
		List<Integer> order=new ArrayList<Integer>();
		for(int i=0;i<centroids.size();i++) order.add(i);
		Collections.sort(order,(a,b)->sizes.get(b)-sizes.get(a));
		List<float[]> c=new ArrayList<float[]>();
		List<Integer> s=new ArrayList<Integer>();
		for(int i:order){ c.add(centroids.get(i)); s.add(sizes.get(i)); }
		centroids=c;
		sizes=s;
	}

	public int calculateClosestCentroid(float[] v){
		int best=-1;
		double bestd=Double.MAX_VALUE;
		for(int i=0;i<centroids.size();i++){
			double d=0;
			float[] c=centroids.get(i);
			for(int j=0;j<v.length;j++) d+=(v[j]-c[j])*(v[j]-c[j]);
			if(d<bestd){ bestd=d; best=i; }
		}
		return best;
	}
}
