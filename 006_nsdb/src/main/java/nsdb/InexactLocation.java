/*
 * CORBA user exception tagged with InexactLocationHelper's id; it carries an optional reason, and
 * the two-argument constructor also puts $reason, after two spaces, into the message.
 */
package nsdb;

public final class InexactLocation extends org.omg.CORBA.UserException
{
  public String reason = null;

  public InexactLocation ()
  {
    super(InexactLocationHelper.id ());
  } // ctor

  public InexactLocation (String _reason)
  {
    super(InexactLocationHelper.id ());
    reason = _reason;
  } // ctor


  public InexactLocation (String $reason, String _reason)
  {
    super(InexactLocationHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class InexactLocation
