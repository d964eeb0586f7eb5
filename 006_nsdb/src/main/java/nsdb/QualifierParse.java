/*
 * CORBA user exception tagged with QualifierParseHelper's id; reason stays null unless given, and
 * the two-argument form adds $reason to the message.
 */
package nsdb;

public final class QualifierParse extends org.omg.CORBA.UserException
{
  public String reason = null;

  public QualifierParse ()
  {
    super(QualifierParseHelper.id ());
  } // ctor

  public QualifierParse (String _reason)
  {
    super(QualifierParseHelper.id ());
    reason = _reason;
  } // ctor


  public QualifierParse (String $reason, String _reason)
  {
    super(QualifierParseHelper.id() + "  " + $reason);
    reason = _reason;
  } // ctor

} // class QualifierParse
