-- T-SQL DDL of the attendance database that holds ViewAtt (viewatt.* in database.properties).

CREATE TABLE ViewAtt (
    USERID INT,
    CHECKTIME DATETIME,
    BADGENUMBER NVARCHAR(50),
    CHECKTYPE NVARCHAR(1)
);
