// Stand-in for the log library's storage backend: saves logs and queries them back.
package golog.plugin;

import golog.model.BasePO;
import golog.model.QueryDTO;

import java.util.List;

public interface IBackend {

    void save(BasePO log);

    /**
     * Logs of the given kind matching query (may be null) and criteria (null, a Map in MongoDB query form, or a
     * Spring Data MongoDB Criteria), newest first, one page.
     */
    <T extends BasePO> List<T> queryList(QueryDTO query, Object criteria, Class<T> type) throws Exception;

    final class Helper {
        private static volatile IBackend current = new MemoryBackend();

        private Helper() {
        }

        /** The backend in use; an in-memory one unless another was set. */
        public static IBackend current() {
            return current;
        }

        public static void setCurrent(IBackend backend) {
            current = backend;
        }
    }
}
