package unnamed;

import com.rallemex.codebase.helper.SpHelper;

import java.util.UUID;

/**
 * The installation id: a random UUID made on first use and kept in SpHelper, so it stays the same
 * across launches and logins.
 */
public class UuidHelper {

    public final SpHelper spHelper;

    public UuidHelper(SpHelper spHelper) {
        this.spHelper = spHelper;
    }

    public synchronized String getUuid() {
        String uuid = spHelper.getUuid();
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            spHelper.saveUuid(uuid);
        }
        return uuid;
    }
}
