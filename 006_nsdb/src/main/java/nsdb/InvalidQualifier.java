/*
 * CORBA user exception with no fields, tagged with InvalidQualifierHelper's id; the String
 * constructor appends its argument after two spaces.
 */
package nsdb;

public final class InvalidQualifier extends org.omg.CORBA.UserException
{

  public InvalidQualifier ()
  {
    super(InvalidQualifierHelper.id ());
  } // ctor


  public InvalidQualifier (String $reason)
  {
    super(InvalidQualifierHelper.id() + "  " + $reason);
  } // ctor

} // class InvalidQualifier
