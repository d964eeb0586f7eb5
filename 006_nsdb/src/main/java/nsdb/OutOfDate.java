/*
 * CORBA user exception without fields; the String constructor appends its argument to
 * OutOfDateHelper's id.
 */
package nsdb;

public final class OutOfDate extends org.omg.CORBA.UserException
{

  public OutOfDate ()
  {
    super(OutOfDateHelper.id ());
  } // ctor


  public OutOfDate (String $reason)
  {
    super(OutOfDateHelper.id() + "  " + $reason);
  } // ctor

} // class OutOfDate
