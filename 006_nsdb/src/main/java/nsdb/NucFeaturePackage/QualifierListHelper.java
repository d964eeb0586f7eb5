/*
 * Marshals a qualifier list as an IDL long count followed by that many Qualifier structs, each
 * through QualifierHelper, so the list format and the element format stay in step.
 */
package nsdb.NucFeaturePackage;


abstract public class QualifierListHelper
{
  private static String  _id = "IDL:nsdb/NucFeature/QualifierList:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.NucFeaturePackage.Qualifier[] read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.NucFeaturePackage.Qualifier value[] = null;
    // A count of zero gives an empty array, and a negative count makes the allocation throw
    // NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value = new nsdb.NucFeaturePackage.Qualifier[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = nsdb.NucFeaturePackage.QualifierHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.NucFeaturePackage.Qualifier[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      nsdb.NucFeaturePackage.QualifierHelper.write (ostream, value[_i0]);
  }

}
