/*
 * Marshals a Qualifier on CORBA portable streams as two strings, name and then value. Read has to
 * take them in the same order that write emits them, and id names the struct's repository type.
 */
package nsdb.NucFeaturePackage;


abstract public class QualifierHelper
{
  private static String  _id = "IDL:nsdb/NucFeature/Qualifier:1.0";

  public static String id ()
  {
    return _id;
  }

  public static nsdb.NucFeaturePackage.Qualifier read (org.omg.CORBA.portable.InputStream istream)
  {
    nsdb.NucFeaturePackage.Qualifier value = new nsdb.NucFeaturePackage.Qualifier ();
    value.name = istream.read_string ();
    value.value = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, nsdb.NucFeaturePackage.Qualifier value)
  {
    ostream.write_string (value.name);
    ostream.write_string (value.value);
  }

}
