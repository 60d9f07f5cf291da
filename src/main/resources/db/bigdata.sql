CREATE DATABASE IF NOT EXISTS bigdata DEFAULT CHARACTER SET utf8mb4;
USE bigdata;

CREATE TABLE IF NOT EXISTS farm_business_info (
    did                varchar(64),
    vin                varchar(64),
    lpn                varchar(64),
    vid                varchar(64),
    platform           int,
    group_id           varchar(64),
    group_path         varchar(512),
    vehicle_type_id    varchar(64),
    vehicle_type_name  varchar(255),
    vehicle_model_id   varchar(64),
    vehicle_model_name varchar(255),
    KEY idx_did (did),
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS farm_statistics (
    did                  varchar(64) NOT NULL,
    softwareVersion      varchar(64),
    hardwareVersion      varchar(64),
    jobArea              double,
    jobTime              bigint,
    mileage              double,
    totalData            bigint,
    totalPositionsSum    bigint,
    totalDepth           double,
    totalPercentOfPass   double,
    totalDryingWeight    double,
    totalBundleWeight    double,
    totalBundles         int,
    totalDose            double,
    totalFertilization   double,
    totalPlotYield       double,
    totalFuelConsumption double,
    PRIMARY KEY (did)
);

-- Template for the per-period tables made by the pipeline, one row per did:
-- farm_day_yyyyMMdd (e.g. CREATE TABLE farm_day_20240101 LIKE farm_day_template);
-- farm_week_yyyyMMdd, farm_month_yyyyMM and farm_year_yyyy use the same columns (templates below).
CREATE TABLE IF NOT EXISTS farm_day_template (
    did                   varchar(64) NOT NULL,
    runState              varchar(8),
    jobArea               double,
    jobTime               bigint,
    mileage               double,
    runTime               bigint,
    totalPositionsSum     bigint,
    totalDepth            double,
    totalPercentOfPass    double,
    totalDryingWeight     double,
    totalBundleWeight     double,
    totalBundles          int,
    totalDose             double,
    totalFertilization    double,
    totalPlotYield        double,
    totalFuelConsumption  double,
    totalPowerConsumption double,
    PRIMARY KEY (did)
);
-- Template for farm_week_yyyyMMdd (yyyyMMdd = first day of the week).
CREATE TABLE IF NOT EXISTS farm_week_template LIKE farm_day_template;
-- Template for farm_month_yyyyMM.
CREATE TABLE IF NOT EXISTS farm_month_template LIKE farm_day_template;
-- Template for farm_year_yyyy.
CREATE TABLE IF NOT EXISTS farm_year_template LIKE farm_day_template;

-- Template for farm_errorStatus_yyyyMMdd (e.g. CREATE TABLE farm_errorStatus_20240101 LIKE farm_errorStatus_template).
CREATE TABLE IF NOT EXISTS farm_errorStatus_template (
    did          varchar(64) NOT NULL,
    mileage      double,
    firstMileage double,
    lastMileage  double,
    jobArea      double,
    firstJobArea double,
    lastJobArea  double,
    jobTime      bigint,
    firstJobTime bigint,
    lastJobTime  bigint,
    PRIMARY KEY (did)
);

-- Times are yyyyMMddHHmmss strings: getTodayWorkSum matches jobEndTime LIKE 'yyyyMMdd%'.
CREATE TABLE IF NOT EXISTS farm_work (
    id                 varchar(64) NOT NULL,
    did                varchar(64),
    jobStartTime       varchar(14),
    jobEndTime         varchar(14),
    TIME               varchar(14),
    lk                 longblob,
    jobArea            double,
    jobTime            int,
    totalPlotYield     double,
    totalDose          double,
    bundleWeight       double,
    bundles            int,
    fertilizationTotal double,
    dryingWeight       double,
    PRIMARY KEY (id),
    KEY idx_did_end (did, jobEndTime)
);

-- updateTime is matched with LIKE 'day%', so it is kept as a yyyyMMddHHmmss string.
CREATE TABLE IF NOT EXISTS farm_command_photo_log (
    did        varchar(64),
    updateTime varchar(14),
    KEY idx_did_time (did, updateTime)
);

CREATE TABLE IF NOT EXISTS farm_equipment_info (
    equipment_id  varchar(64) NOT NULL,
    job_type      varchar(64),
    job_equipment varchar(64),
    job_width     double,
    update_time   datetime,
    PRIMARY KEY (equipment_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_statistics_nearly (
    group_id  varchar(64),
    last_date datetime,
    job_time  bigint,
    job_area  double,
    mileage   double,
    KEY idx_group_date (group_id, last_date)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_province_count (
    group_id      varchar(64),
    province_name varchar(255),
    lon           double,
    lat           double,
    count         int,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_province_jobarea_topn (
    group_id varchar(64),
    province varchar(255),
    job_area double,
    percent  int,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_province_jobtime_topn (
    group_id varchar(64),
    province varchar(255),
    job_time bigint,
    percent  int,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_group_jobarea_nearly (
    group_id   varchar(64),
    group_name varchar(255),
    last_date  datetime,
    job_area   double,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_group_jobtime_nearly (
    group_id   varchar(64),
    group_name varchar(255),
    last_date  datetime,
    job_time   bigint,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_nrmv_datav_group_topn (
    group_id   varchar(64),
    group_name varchar(255),
    job_area   double,
    job_time   bigint,
    data_count bigint,
    KEY idx_group_id (group_id)
);

CREATE TABLE IF NOT EXISTS t_jzny_terminal_info (
    did                     varchar(64),
    enterprise_code         varchar(64),
    enterprise_name         varchar(255),
    category_c_code         varchar(64),
    category_c_name         varchar(255),
    terminal_supplier       varchar(255),
    mainframe_code          varchar(64),
    mainframe_product_name  varchar(255),
    mainframe_product_model varchar(255),
    remote                  int,
    remote_type             int,
    autopilot               int,
    autopilot_type          int,
    batch_id                varchar(64),
    create_uid              varchar(64),
    KEY idx_did (did)
);

CREATE TABLE IF NOT EXISTS t_jzny_cache_jobarea_topn (
    enterprise_name varchar(255),
    job_area        double
);

CREATE TABLE IF NOT EXISTS t_jzny_province_count (
    province_name varchar(255),
    lon           double,
    lat           double,
    count         int
);

CREATE TABLE IF NOT EXISTS t_jzny_statistics_nearly_seven (
    last_time datetime,
    job_area  double,
    job_time  bigint,
    KEY idx_last_time (last_time)
);

CREATE TABLE IF NOT EXISTS t_jzny_cache_data_dynamic (
    company          varchar(255),
    vehicleTotal     int,
    dataTotal        bigint,
    jobArea          double,
    yesterdayJobArea double,
    yesterdayOnlines int
);

CREATE TABLE IF NOT EXISTS t_jzny_cache_province_jobrea (
    province varchar(255),
    job_area double,
    percent  int
);

CREATE TABLE IF NOT EXISTS t_jzny_product_area_nearly14 (
    day                    date,
    mainframe_product_name varchar(255),
    job_area               double
);

CREATE TABLE IF NOT EXISTS t_jzny_enterprise_area_nearly14 (
    day             date,
    enterprise_name varchar(255),
    job_area        double
);
