/*
 * Formats WorkManager work specs as a tab-separated text table, one line per spec. Each line gives
 * the id, worker class, system job id, state, unique names and tags, using the given DAOs for the
 * lookups.
 */
package unnamed;

import kotlinx.coroutines.Job;
import androidx.work.Logger;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import androidx.work.impl.model.SystemIdInfoDao;
import androidx.work.impl.model.WorkNameDao;
import androidx.work.impl.model.WorkTagDao;

import java.util.List;

public abstract class WorkDiagnosticsReport {
  /**
   * Logger tag built from "DiagnosticsWrkr" with WorkManager's tag prefix.
   */
  public static final String TAG = Logger.tagWithPrefix("DiagnosticsWrkr");

  public static final String buildReport(WorkNameDao workNameDao, WorkTagDao workTagDao, SystemIdInfoDao systemIdInfoDao, List list) {
    StringBuilder builder = new StringBuilder("\n Id \t Class Name\t Job Id\t State\t Unique Name\t Tags\t");
    for (WorkSpec spec : (List<WorkSpec>) list) {
      WorkGenerationalId generationalId = WorkSpecKt.generationalId(spec);
      String str = spec.id;
      SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(generationalId);
      // Null when no system id is recorded for this generation; StringBuilder then writes "null".
      Integer valueOf = systemIdInfo != null ? Integer.valueOf(systemIdInfo.systemId) : null;
      String names = CollectionHelpers.joinToString(workNameDao.getNamesForWorkSpecId(str), ",", null, null, null, 62);
      String tags = CollectionHelpers.joinToString(workTagDao.getTagsForWorkSpecId(str), ",", null, null, null, 62);
      String workerClassName = spec.workerClassName;
      String state = spec.state.name();
      // A row reads like "\n abc\t MyWorker\t 42\t ENQUEUED\t sync\t a,b\t", with names and tags
      // joined by commas.
      builder.append(HashUtil.beginString("\n", str, "\t ", workerClassName, "\t ").append(valueOf).append("\t ").append(state).append("\t ")
          .append(names).append("\t ").append(tags).append("\t").toString());
    }
    return builder.toString();
  }
}
