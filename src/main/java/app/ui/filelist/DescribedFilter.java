/*
 * A FilenameFilter that can also report a description string.
 */
package app.ui.filelist;

import java.io.FilenameFilter;

public interface DescribedFilter
  extends FilenameFilter
{
  public abstract String getDescription();
}
