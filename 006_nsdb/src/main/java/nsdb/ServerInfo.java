/*
 * CORBA IDL struct holding two EntryStats arrays, one for entries and one for files; the
 * constructor stores the passed arrays without copying them.
 */
package nsdb;

public final class ServerInfo implements org.omg.CORBA.portable.IDLEntity
{
  public EntryStats entry_stats_list[] = null;
  public EntryStats file_stats_list[] = null;

  public ServerInfo ()
  {
  } // ctor

  public ServerInfo (EntryStats[] _entryStatsList, EntryStats[] _fileStatsList)
  {
    entry_stats_list = _entryStatsList;
    file_stats_list = _fileStatsList;
  } // ctor

} // class ServerInfo
