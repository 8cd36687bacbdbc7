-- amharic.db for AmharicBibleDatabaseOpenHelper: table words, columns in the order
-- wordId, word, BookNum, chNum, VerseNum. Runs after books.sql.
CREATE TABLE words(wordId INTEGER PRIMARY KEY, word TEXT, BookNum INTEGER, chNum INTEGER, VerseNum INTEGER);

INSERT INTO words
SELECT id, 'የአማርኛ ልምምድ መስመር፦ ' || adjective_am || ' ' || noun_am || ' ' || place_am || ' ' || verb_am || '።',
  b, c, v
FROM practice;
