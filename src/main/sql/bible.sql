-- bible.db for EnglishBibleDatabaseOpenHelper: one table a version, columns in the order
-- id, b, c, v, t (the code reads SELECT * by position). Runs after books.sql.
CREATE TABLE t_asv(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_bbe(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_dby(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_kjv(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_wbt(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_web(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);
CREATE TABLE t_ylt(id INTEGER PRIMARY KEY, b INTEGER, c INTEGER, v INTEGER, t TEXT);

CREATE TEMP VIEW english AS
SELECT id, b, c, v, ' practice line: the ' || adjective || ' ' || noun || ' ' || verb
  || ' by the ' || place || '.' AS line FROM practice;

INSERT INTO t_asv SELECT id, b, c, v, 'ASV' || line FROM english;
INSERT INTO t_bbe SELECT id, b, c, v, 'BBE' || line FROM english;
INSERT INTO t_dby SELECT id, b, c, v, 'DBY' || line FROM english;
INSERT INTO t_kjv SELECT id, b, c, v, 'KJV' || line FROM english;
INSERT INTO t_wbt SELECT id, b, c, v, 'WBT' || line FROM english;
INSERT INTO t_web SELECT id, b, c, v, 'WEB' || line FROM english;
INSERT INTO t_ylt SELECT id, b, c, v, 'YLT' || line FROM english;
