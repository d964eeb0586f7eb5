/*
 * Sends only the repository ID for InvalidRelation. Read discards it without checking it and
 * rebuilds through the no-argument constructor, so the receiver never sees the sender's reason.
 */
package type;


abstract public class InvalidRelationHelper
{
  private static String  _id = "IDL:type/InvalidRelation:1.0";

  public static String id ()
  {
    return _id;
  }

  public static type.InvalidRelation read (org.omg.CORBA.portable.InputStream istream)
  {
    type.InvalidRelation value = new type.InvalidRelation ();
    // read and discard the repository ID
    istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, type.InvalidRelation value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
