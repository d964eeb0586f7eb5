/*
 * CORBA IDL struct pairing a name with an int last-change time; the no-argument constructor leaves
 * them null and zero.
 */
package nsdb;

public final class EntryStats implements org.omg.CORBA.portable.IDLEntity
{
  public String name = null;
  public int last_change_time = (int)0;

  public EntryStats ()
  {
  } // ctor

  public EntryStats (String _name, int _last_change_time)
  {
    name = _name;
    last_change_time = _last_change_time;
  } // ctor

} // class EntryStats
