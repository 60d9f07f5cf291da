CREATE DATABASE IF NOT EXISTS bigdata DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS farm DEFAULT CHARACTER SET utf8mb4;
CREATE DATABASE IF NOT EXISTS taos DEFAULT CHARACTER SET utf8mb4;

-- the TDengine image table, in MariaDB
CREATE TABLE IF NOT EXISTS taos.image (
    ts DATETIME NOT NULL,
    did VARCHAR(64) NOT NULL,
    name VARCHAR(255),
    KEY idx_did_ts (did, ts)
);

-- the TDengine history table, in MariaDB
CREATE TABLE IF NOT EXISTS taos.farm_can (
    ts DATETIME NOT NULL,
    did VARCHAR(64) NOT NULL,
    GPSLat DOUBLE,
    GPSLon DOUBLE,
    KEY idx_did_ts (did, ts)
);
