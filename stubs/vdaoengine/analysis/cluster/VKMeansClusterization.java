package vdaoengine.analysis.cluster;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.ml.clustering.CentroidCluster;
import org.apache.commons.math3.ml.clustering.DoublePoint;
import org.apache.commons.math3.ml.clustering.KMeansPlusPlusClusterer;

import vdaoengine.data.VDataSet;

// Stand-in for the vdaoengine k-means, which no registry serves: hands the points on to
// commons-math3's k-means++ and keeps the centroids. Iterations stop when no point changes
// cluster, or at the bound set from the clusterization quality.
public class VKMeansClusterization extends VClusteringProcedure {
	int numberOfClusters;

	public VKMeansClusterization(int numberOfClusters){ this.numberOfClusters=numberOfClusters; }

	public void doClusterization(VDataSet ds){
		List<DoublePoint> points=new ArrayList<DoublePoint>();
		for(int i=0;i<ds.getPointCount();i++){
			double[] p=new double[ds.getCoordCount()];
			for(int j=0;j<p.length;j++) p[j]=ds.massif[i][j];
			points.add(new DoublePoint(p));
		}
		int maxIterations=(int)Math.min(10000,Math.ceil(1/clusterizationQuality));
		centroids.clear();
		sizes.clear();
		for(CentroidCluster<DoublePoint> c:new KMeansPlusPlusClusterer<DoublePoint>(numberOfClusters,maxIterations).cluster(points)){
			double[] p=c.getCenter().getPoint();
			float[] f=new float[p.length];
			for(int j=0;j<p.length;j++) f[j]=(float)p[j];
			centroids.add(f);
			sizes.add(c.getPoints().size());
		}
	}
}
