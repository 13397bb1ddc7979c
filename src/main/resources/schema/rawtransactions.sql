-- T-SQL DDL of the older attendance database that holds RAW_TRANSACTIONS (rawtransactions.* in
-- database.properties).

CREATE TABLE RAW_TRANSACTIONS (
    EMP_ID NVARCHAR(10),
    TRANS_TIME DATETIME,
    TRANS_TYPE_ID INT
);
