-- The dictionary database asset (assets/output.sqlite): the build makes it from this text with sqlite3.
-- Keys (CLE, Verbe) are stored as TextNormalizer.normalize gives them, upper-cased; NUMOT and the
-- numbers tie a key to its rows.
PRAGMA user_version = 1;

-- Definitions
CREATE TABLE Dictionnaire_recherches (CLE TEXT, NUMOT INTEGER, AFFI TEXT);
CREATE TABLE Dictionnaire_definitions (Numero INTEGER, Mot TEXT, Grammaire TEXT, Definition TEXT, Difficultes TEXT);
INSERT INTO Dictionnaire_recherches VALUES
 ('MAISON', 1, 'maison'), ('HABITATION', 2, 'habitation'), ('ETE', 3, 'été'), ('MAIN', 4, 'main'),
 ('MAIRE', 5, 'maire'), ('MAIS', 6, 'mais'), ('MAL', 7, 'mal'), ('MALADE', 8, 'malade'),
 ('MAMAN', 9, 'maman'), ('MANGER', 10, 'manger'), ('MANTEAU', 11, 'manteau'), ('MARCHE', 12, 'marche'),
 ('MARDI', 13, 'mardi'), ('MARI', 14, 'mari'), ('MARIAGE', 15, 'mariage'), ('MARQUE', 16, 'marque'),
 ('MARS', 17, 'mars'), ('MATIN', 18, 'matin'), ('MAUVAIS', 19, 'mauvais'), ('MAXIMUM', 20, 'maximum');
INSERT INTO Dictionnaire_definitions VALUES
 (1, 'maison', 'n. f.', 'Bâtiment servant d''habitation.', NULL),
 (1, 'maison', 'n. f.', 'Famille, lignée.', NULL),
 (2, 'habitation', 'n. f.', 'Lieu où l''on demeure.', NULL),
 (3, 'été', 'n. m.', 'Saison la plus chaude de l''année.', 'Ne pas confondre avec le participe passé du verbe être.'),
 (4, 'main', 'n. f.', 'Partie du corps au bout du bras.', NULL),
 (5, 'maire', 'n. m.', 'Premier magistrat d''une commune.', NULL),
 (6, 'mais', 'conj.', 'Marque une opposition.', NULL),
 (7, 'mal', 'n. m.', 'Ce qui est contraire au bien.', NULL),
 (8, 'malade', 'adj.', 'Dont la santé est altérée.', NULL),
 (9, 'maman', 'n. f.', 'Mère, dans le langage affectueux.', NULL),
 (10, 'manger', 'v. tr.', 'Prendre un aliment.', NULL),
 (11, 'manteau', 'n. m.', 'Vêtement chaud porté par-dessus les autres.', NULL),
 (12, 'marche', 'n. f.', 'Action de marcher.', NULL),
 (13, 'mardi', 'n. m.', 'Deuxième jour de la semaine.', NULL),
 (14, 'mari', 'n. m.', 'Homme uni par le mariage.', NULL),
 (15, 'mariage', 'n. m.', 'Union légale de deux personnes.', NULL),
 (16, 'marque', 'n. f.', 'Signe qui distingue une chose.', NULL),
 (17, 'mars', 'n. m.', 'Troisième mois de l''année.', NULL),
 (18, 'matin', 'n. m.', 'Début du jour.', NULL),
 (19, 'mauvais', 'adj.', 'Qui n''est pas bon.', NULL),
 (20, 'maximum', 'n. m.', 'La plus grande valeur.', NULL);

-- Expressions
CREATE TABLE Expression_recherches (CLE TEXT, NUMOT INTEGER, AFFI TEXT);
CREATE TABLE Expressions_definitions (CLE INTEGER, Expression TEXT, Grammaire TEXT, Definition TEXT);
INSERT INTO Expression_recherches VALUES
 ('AVOIR LE CAFARD', 1, 'avoir le cafard'), ('COUP DE FOUDRE', 2, 'coup de foudre');
INSERT INTO Expressions_definitions VALUES
 (1, 'avoir le cafard', 'loc. verb.', 'Être triste, mélancolique.'),
 (2, 'coup de foudre', '', 'Amour soudain et violent.');

-- Homonyms
CREATE TABLE Homonymes_recherches (CLE TEXT, NUMOT INTEGER, AFFI TEXT);
CREATE TABLE Homonymes_definitions (Numero INTEGER, Mot TEXT, Homonyme TEXT);
INSERT INTO Homonymes_recherches VALUES
 ('VERRE', 1, 'verre'), ('VERS', 1, 'vers'), ('VERT', 1, 'vert'), ('VER', 1, 'ver');
INSERT INTO Homonymes_definitions VALUES
 (1, 'ver', 'Petit animal invertébré au corps mou.'),
 (1, 'verre', 'Matière dure et transparente.'),
 (1, 'vers', 'Ligne d''un poème.'),
 (1, 'vert', 'Couleur de l''herbe.');

-- Conjugations: one Conjugaisons_definitions row a verb for each title of Conjugaisons_temps, in its order
CREATE TABLE Conjugaisons_temps (Verbe TEXT);
CREATE TABLE Conjugaisons_verbes (id INTEGER, Verbe TEXT);
CREATE TABLE Conjugaisons_definitions (Verbe INTEGER, Personne1 TEXT, Personne2 TEXT, Personne3 TEXT, Personne4 TEXT, Personne5 TEXT, Personne6 TEXT);
INSERT INTO Conjugaisons_temps VALUES ('Indicatif présent'), ('Indicatif imparfait'), ('Indicatif futur simple');
INSERT INTO Conjugaisons_verbes VALUES (1, 'MANGER'), (2, 'MARCHER'), (3, 'ETRE');
INSERT INTO Conjugaisons_definitions VALUES
 (1, 'je mange', 'tu manges', 'il mange', 'nous mangeons', 'vous mangez', 'ils mangent'),
 (1, 'je mangeais', 'tu mangeais', 'il mangeait', 'nous mangions', 'vous mangiez', 'ils mangeaient'),
 (1, 'je mangerai', 'tu mangeras', 'il mangera', 'nous mangerons', 'vous mangerez', 'ils mangeront'),
 (2, 'je marche', 'tu marches', 'il marche', 'nous marchons', 'vous marchez', 'ils marchent'),
 (2, 'je marchais', 'tu marchais', 'il marchait', 'nous marchions', 'vous marchiez', 'ils marchaient'),
 (2, 'je marcherai', 'tu marcheras', 'il marchera', 'nous marcherons', 'vous marcherez', 'ils marcheront'),
 (3, 'je suis', 'tu es', 'il est', 'nous sommes', 'vous êtes', 'ils sont'),
 (3, 'j''étais', 'tu étais', 'il était', 'nous étions', 'vous étiez', 'ils étaient'),
 (3, 'je serai', 'tu seras', 'il sera', 'nous serons', 'vous serez', 'ils seront');

-- Citations
CREATE TABLE Citations_recherches (CLE TEXT, NUMCIT INTEGER, Affi TEXT);
CREATE TABLE Citations_definitions (NUMERO INTEGER, Citation TEXT, Auteur TEXT, Livre TEXT);
INSERT INTO Citations_recherches VALUES ('RAISON', 1, 'raison'), ('CŒUR', 1, 'cœur'), ('PENSEE', 2, 'pensée');
INSERT INTO Citations_definitions VALUES
 (1, 'Le cœur a ses raisons que la raison ne connaît point.', 'Blaise Pascal', 'Pensées'),
 (2, 'Je pense, donc je suis.', 'René Descartes', 'Discours de la méthode');

-- English to French (af) and French to English (fa): NumDef ties an expression to its definition
CREATE TABLE Dictionnaire_af_recherches (CLE TEXT, NUMOT INTEGER, AFFI TEXT);
CREATE TABLE Dictionnaire_af (Numero INTEGER, NumDef INTEGER, Mot TEXT, Grammaire TEXT, Definition TEXT);
CREATE TABLE Dictionnaire_af_expressions (Numero INTEGER, NumDef INTEGER, Anglais TEXT, Francais TEXT);
INSERT INTO Dictionnaire_af_recherches VALUES ('HOUSE', 1, 'house'), ('HOME', 2, 'home');
INSERT INTO Dictionnaire_af VALUES
 (1, 1, 'house', 'n.', 'maison, habitation'),
 (1, 2, 'house', 'v. tr.', 'loger, héberger'),
 (2, 1, 'home', 'n.', 'foyer, domicile');
INSERT INTO Dictionnaire_af_expressions VALUES
 (1, 1, 'to keep  house', 'tenir la maison'),
 (1, 1, 'on the house', 'aux frais de la maison'),
 (2, 1, 'at home', 'à la maison');
CREATE TABLE Dictionnaire_fa_recherches (CLE TEXT, NUMOT INTEGER, AFFI TEXT);
CREATE TABLE Dictionnaire_fa (Numero INTEGER, NumDef INTEGER, Mot TEXT, Grammaire TEXT, Definition TEXT);
CREATE TABLE Dictionnaire_fa_expressions (Numero INTEGER, NumDef INTEGER, Anglais TEXT, Francais TEXT);
INSERT INTO Dictionnaire_fa_recherches VALUES ('MAISON', 1, 'maison'), ('CHAT', 2, 'chat');
INSERT INTO Dictionnaire_fa VALUES
 (1, 1, 'maison', 'n. f.', 'house, home'),
 (2, 1, 'chat', 'n. m.', 'cat');
INSERT INTO Dictionnaire_fa_expressions VALUES
 (1, 1, 'country house', 'maison  de campagne'),
 (2, 1, 'to have other fish to fry', 'avoir d''autres chats à fouetter');
