-- The 66 books with the chapter counts of the English book arrays (res/values/arrays.xml), and
-- every verse position they hold: 10 to 13 verses a chapter. build/aapt.sh runs this script before
-- bible.sql and before amharic.sql; its tables are temporary, so neither database keeps them.
CREATE TEMP TABLE books(b INTEGER PRIMARY KEY, chapters INTEGER);
INSERT INTO books VALUES
  (1, 50), (2, 40), (3, 27), (4, 36), (5, 34), (6, 24), (7, 21), (8, 4), (9, 31), (10, 24),
  (11, 22), (12, 25), (13, 29), (14, 36), (15, 10), (16, 13), (17, 10), (18, 42), (19, 150),
  (20, 31), (21, 12), (22, 8), (23, 66), (24, 52), (25, 5), (26, 48), (27, 12), (28, 14), (29, 3),
  (30, 9), (31, 1), (32, 4), (33, 7), (34, 3), (35, 3), (36, 3), (37, 2), (38, 14), (39, 4),
  (40, 28), (41, 16), (42, 24), (43, 21), (44, 28), (45, 16), (46, 16), (47, 13), (48, 6), (49, 6),
  (50, 4), (51, 4), (52, 5), (53, 3), (54, 6), (55, 4), (56, 3), (57, 1), (58, 13), (59, 5),
  (60, 5), (61, 3), (62, 5), (63, 1), (64, 1), (65, 1), (66, 22);

CREATE TEMP TABLE verses AS
WITH RECURSIVE
  chapter(b, c) AS (
    SELECT b, 1 FROM books
    UNION ALL
    SELECT chapter.b, chapter.c + 1 FROM chapter JOIN books ON books.b = chapter.b
    WHERE chapter.c < books.chapters),
  verse(b, c, v) AS (
    SELECT b, c, 1 FROM chapter
    UNION ALL
    SELECT b, c, v + 1 FROM verse WHERE v < 10 + (b + c) % 4)
SELECT row_number() OVER (ORDER BY b, c, v) AS id, b, c, v FROM verse;

-- Made-up practice text, no scripture: four word lists of 12, 11, 13 and 7 entries picked by the
-- row id, so the words say nothing of the book, chapter or verse and no two rows of a version
-- read alike.
CREATE TEMP TABLE word_lists(list TEXT PRIMARY KEY, english TEXT, amharic TEXT);
INSERT INTO word_lists VALUES
  ('adjective',
   '["quiet","bright","small","open","early","patient","gentle","steady","simple","tall","silver","distant"]',
   '["ትልቁ","ትንሹ","አዲሱ","አሮጌው","ረጅሙ","ቀዩ","ነጩ","ጥቁሩ","ሰፊው","ቀላሉ","ሩቁ","ቅርቡ"]'),
  ('noun',
   '["lamp","garden","harvest","traveller","window","river","orchard","bridge","table","meadow","lantern"]',
   '["መብራት","አትክልት","መንገደኛ","መስኮት","ወንዝ","ድልድይ","ጠረጴዛ","ሜዳ","ፋኖስ","እረኛ","ዛፍ"]'),
  ('verb',
   '["waits","rests","shines","grows","listens","turns","stands","opens","returns","sings","gathers","settles","wanders"]',
   '["ይጠብቃል","ያርፋል","ያበራል","ያድጋል","ይሰማል","ይዞራል","ይቆማል","ይከፈታል","ይመለሳል","ይዘምራል","ይሰበስባል","ይቀመጣል","ይጓዛል"]'),
  ('place',
   '["gate","hill","well","road","field","shore","market"]',
   '["በበሩ አጠገብ","በኮረብታው ላይ","በጉድጓዱ አጠገብ","በመንገዱ ላይ","በእርሻው ውስጥ","በባሕሩ ዳር","በገበያው ውስጥ"]');

CREATE TEMP VIEW practice AS
SELECT id, b, c, v,
  json_extract(a.english, '$[' || (id % 12) || ']') AS adjective,
  json_extract(n.english, '$[' || (id % 11) || ']') AS noun,
  json_extract(w.english, '$[' || (id % 13) || ']') AS verb,
  json_extract(p.english, '$[' || (id % 7) || ']') AS place,
  json_extract(a.amharic, '$[' || (id % 12) || ']') AS adjective_am,
  json_extract(n.amharic, '$[' || (id % 11) || ']') AS noun_am,
  json_extract(w.amharic, '$[' || (id % 13) || ']') AS verb_am,
  json_extract(p.amharic, '$[' || (id % 7) || ']') AS place_am
FROM verses, word_lists a, word_lists n, word_lists w, word_lists p
WHERE a.list = 'adjective' AND n.list = 'noun' AND w.list = 'verb' AND p.list = 'place';
