/*
 * Marshals a cross-reference list as an IDL long count followed by that many DbXref structs, each
 * written by DbXrefHelper.
 */
package type;


abstract public class DbXrefListHelper
{
  private static String  _id = "IDL:type/DbXrefList:1.0";

  public static String id ()
  {
    return _id;
  }

  public static type.DbXref[] read (org.omg.CORBA.portable.InputStream istream)
  {
    type.DbXref value[] = null;
    // A count of zero gives an empty array, and a negative count throws NegativeArraySizeException
    // at allocation.
    int _len0 = istream.read_long ();
    value = new type.DbXref[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
      value[_o1] = type.DbXrefHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, type.DbXref[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
      type.DbXrefHelper.write (ostream, value[_i0]);
  }

}
