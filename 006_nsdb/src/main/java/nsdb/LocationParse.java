/*
 * CORBA user exception tagged with LocationParseHelper's id; reason is null unless given, and the
 * two-argument form also adds $reason to the message.
 */
package nsdb;

public final class LocationParse extends org.omg.CORBA.UserException
{
  public String reason = null;

  public LocationParse ()
  {
    super(LocationParseHelper.id ());
  } // ctor

  public LocationParse (String _reason)
  {
    super(LocationParseHelper.id ());
    reason = _reason;
  } // ctor


  public LocationParse (String $reason, String _reason)
  {
    super(LocationParseHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class LocationParse
