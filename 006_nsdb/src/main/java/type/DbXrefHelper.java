/*
 * Marshals a DbXref as two strings, database_name and then entry_id. Read fills a new struct in
 * that same order, and id names the struct type.
 */
package type;


abstract public class DbXrefHelper
{
  private static String  _id = "IDL:type/DbXref:1.0";

  public static String id ()
  {
    return _id;
  }

  public static type.DbXref read (org.omg.CORBA.portable.InputStream istream)
  {
    type.DbXref value = new type.DbXref ();
    value.database_name = istream.read_string ();
    value.entry_id = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, type.DbXref value)
  {
    ostream.write_string (value.database_name);
    ostream.write_string (value.entry_id);
  }

}
