-- Loaded by Flash_Page on every start, one statement per chunk that ends in a semicolon and a newline.
-- The content tables are made again each time; favorites and select_language keep what the user saved.
CREATE TABLE IF NOT EXISTS favorites (favorite_id TEXT);
CREATE TABLE IF NOT EXISTS select_language (select_language TEXT);
DROP TABLE IF EXISTS paalgal;
CREATE TABLE paalgal (paalgal_id INTEGER PRIMARY KEY, paalgal_tamil TEXT, paalgal_english TEXT, paalgal_hindi TEXT);
INSERT INTO paalgal VALUES
(1, 'அறத்துப்பால்', 'Virtue', 'धर्म'),
(2, 'பொருட்பால்', 'Wealth', 'अर्थ'),
(3, 'காமத்துப்பால்', 'Love', 'काम');
DROP TABLE IF EXISTS eyalgal;
CREATE TABLE eyalgal (eyalgal_id INTEGER PRIMARY KEY, eyalgal_paalgal_id INTEGER, eyalgal_tamil TEXT, eyalgal_english TEXT, eyalgal_hindi TEXT);
INSERT INTO eyalgal VALUES
(1, 1, 'பாயிரவியல்', 'Prologue', 'प्रस्तावना'),
(2, 1, 'இல்லறவியல்', 'Domestic Virtue', 'गृहस्थ धर्म'),
(3, 2, 'அரசியல்', 'Royalty', 'राजनीति'),
(4, 3, 'களவியல்', 'Secret Love', 'गुप्त प्रेम');
DROP TABLE IF EXISTS athigarangal;
CREATE TABLE athigarangal (athigarangal_id INTEGER PRIMARY KEY, paalgal_id INTEGER, eyalgal_id INTEGER, athigarangal_tamil TEXT, athigarangal_english TEXT, athigarangal_hindi TEXT);
INSERT INTO athigarangal VALUES
(1, 1, 1, 'கடவுள் வாழ்த்து', 'In Praise of God', 'ईश्वर स्तुति'),
(2, 1, 1, 'வான்சிறப்பு', 'The Excellence of Rain', 'वर्षा की महिमा'),
(5, 1, 2, 'இல்வாழ்க்கை', 'Domestic Life', 'गृहस्थ जीवन'),
(39, 2, 3, 'இறைமாட்சி', 'The Greatness of a King', 'राजा की महिमा'),
(109, 3, 4, 'தகையணங்குறுத்தல்', 'The Beauty that Troubles', 'सौंदर्य का आघात');
DROP TABLE IF EXISTS kural;
CREATE TABLE kural (kural_id INTEGER PRIMARY KEY, kural_id_count INTEGER, kural_no INTEGER, athikarangal INTEGER, kural_tamil TEXT, kural_english TEXT, kural_hindi TEXT);
INSERT INTO kural VALUES
(101, 1, 1, 1, 'அகர முதல எழுத்தெல்லாம் ஆதி<br />பகவன் முதற்றே உலகு.', 'As A is the first of all letters,<br />so the eternal God is the first of the world.', 'जैसे सब अक्षरों में अ पहला है,<br />वैसे ही संसार में आदि भगवान पहले हैं।'),
(102, 2, 2, 1, 'கற்றதனால் ஆய பயனென்கொல் வாலறிவன்<br />நற்றாள் தொழாஅர் எனின்.', 'What is the use of learning<br />to one who does not bow at the feet of the Pure in wisdom?', 'शुद्ध ज्ञानी के चरणों में न झुके,<br />तो विद्या पाने का क्या लाभ?'),
(103, 3, 11, 2, 'வான்நின்று உலகம் வழங்கி வருதலால்<br />தான்அமிழ்தம் என்றுணரற் பாற்று.', 'Since rain keeps the world alive,<br />rain is to be known as nectar itself.', 'वर्षा से ही संसार चलता है,<br />इसलिए वर्षा को अमृत जानो।'),
(104, 4, 12, 2, 'துப்பார்க்குத் துப்பாய துப்பாக்கித் துப்பார்க்குத்<br />துப்பாய தூஉம் மழை.', 'Rain makes the food of those who eat,<br />and rain itself is food as well.', 'वर्षा खाने वालों का अन्न उपजाती है,<br />और स्वयं भी अन्न बनती है।'),
(105, 5, 41, 5, 'இல்வாழ்வான் என்பான் இயல்புடைய மூவர்க்கும்<br />நல்லாற்றின் நின்ற துணை.', 'The householder is the steady support<br />of the three other orders of life.', 'गृहस्थ बाकी तीनों आश्रमों का<br />सच्चा सहारा है।'),
(106, 6, 42, 5, 'துறந்தார்க்கும் துவ்வா தவர்க்கும் இறந்தார்க்கும்<br />இல்வாழ்வான் என்பான் துணை.', 'The householder is the help<br />of the ascetic, the poor and the dead.', 'गृहस्थ संन्यासी, निर्धन और दिवंगत<br />सबका सहायक है।'),
(107, 7, 381, 39, 'படைகுடி கூழமைச்சு நட்பரண் ஆறும்<br />உடையான் அரசருள் ஏறு.', 'Army, people, wealth, ministers, friends and fortress:<br />who has these six is a lion among kings.', 'सेना, प्रजा, धन, मंत्री, मित्र और दुर्ग,<br />जिसके पास ये छह हैं वह राजाओं में सिंह है।'),
(108, 8, 382, 39, 'அஞ்சாமை ஈகை அறிவூக்கம் இந்நான்கும்<br />எஞ்சாமை வேந்தர்க் கியல்பு.', 'Courage, giving, wisdom and energy:<br />these four never fail in a true king.', 'निर्भयता, दान, ज्ञान और उत्साह,<br />ये चार राजा में कभी कम न हों।'),
(109, 9, 1081, 109, 'அணங்குகொல் ஆய்மயில் கொல்லோ கனங்குழை<br />மாதர்கொல் மாலும்என் நெஞ்சு.', 'Is she a goddess, a fine peacock,<br />or a woman in heavy earrings? My heart is lost.', 'क्या यह देवी है, मोर है,<br />या कुंडल पहने नारी? मेरा मन भ्रमित है।'),
(110, 10, 1082, 109, 'நோக்கினாள் நோக்கெதிர் நோக்குதல் தாக்கணங்கு<br />தானைக்கொண் டன்ன துடைத்து.', 'Her glance that answers my glance<br />is a goddess who comes with an army.', 'उसकी दृष्टि का मेरी दृष्टि से मिलना<br />सेना लिए देवी के आक्रमण जैसा है।');
DROP TABLE IF EXISTS kural_list;
CREATE TABLE kural_list (table_id INTEGER PRIMARY KEY, kural_id INTEGER, title_tamil TEXT, desc_tamil TEXT, title_english TEXT, desc_english TEXT);
INSERT INTO kural_list VALUES
(1, 101, 'விளக்கம்', 'எழுத்துகள் எல்லாம் அகரத்தை முதலாகக் கொண்டுள்ளன; அதுபோல உலகம் இறைவனை முதலாகக் கொண்டுள்ளது.', 'Explanation', 'Letters begin with A; so the world begins with God.'),
(2, 101, 'விளக்கம்', 'அகரம் எழுத்துகளுக்குத் தொடக்கம்; இறைவன் உலகுக்குத் தொடக்கம்.', 'Explanation', 'A starts the letters, and God starts the world.'),
(3, 101, 'விளக்கம்', 'எல்லா எழுத்துக்கும் அகரம் முதல்; உலகுக்கு ஆதிபகவன் முதல்.', 'Explanation', 'Every letter has A first; the world has the First Lord first.'),
(4, 101, 'ஆங்கில விளக்கம்', 'ஆங்கிலத்தில் விளக்கம்.', 'English Explanation', 'A is the first of letters, and God is the first of the world.'),
(5, 102, 'விளக்கம்', 'தூய அறிவுடைய இறைவனின் திருவடிகளை வணங்காவிட்டால், கற்ற கல்வியால் பயன் இல்லை.', 'Explanation', 'Learning is of no use to one who does not bow at the feet of the Pure in wisdom.'),
(6, 102, 'விளக்கம்', 'கல்வியின் பயன் இறைவனை வணங்குவதே.', 'Explanation', 'The fruit of learning is to worship God.'),
(7, 103, 'விளக்கம்', 'மழையால் உலகம் வாழ்கிறது; ஆகவே மழை அமிழ்தம் எனப்படும்.', 'Explanation', 'The world lives by rain, so rain is called nectar.'),
(8, 103, 'விளக்கம்', 'உயிர்களைக் காப்பதால் மழையே அமிழ்தம்.', 'Explanation', 'Rain is nectar, for it keeps all life.'),
(9, 104, 'விளக்கம்', 'உண்பவர்க்கு உணவை விளைவித்துத் தானும் உணவாவது மழை.', 'Explanation', 'Rain grows food for those who eat and is itself food too.'),
(10, 104, 'விளக்கம்', 'உணவையும் நீரையும் தருவது மழையே.', 'Explanation', 'Rain gives both food and water.'),
(11, 105, 'விளக்கம்', 'இல்வாழ்வான் மற்ற மூன்று நிலையினர்க்கும் நல்ல வழியில் துணையாவான்.', 'Explanation', 'The householder supports the other three orders on the good path.'),
(12, 105, 'விளக்கம்', 'குடும்பத்தில் வாழ்பவன் பிறர்க்குத் துணை நிற்பவன்.', 'Explanation', 'One who lives in a family stands by others.'),
(13, 106, 'விளக்கம்', 'துறந்தவர், வறியவர், இறந்தவர் ஆகியோர்க்கு இல்வாழ்வான் துணையாவான்.', 'Explanation', 'The householder helps the renouncer, the poor and the dead.'),
(14, 106, 'விளக்கம்', 'இல்லறத்தான் எல்லோர்க்கும் உதவுபவன்.', 'Explanation', 'The householder is the helper of all.'),
(15, 107, 'விளக்கம்', 'படை, குடி, செல்வம், அமைச்சர், நட்பு, அரண் ஆகிய ஆறும் உடையவன் அரசருள் சிங்கம்.', 'Explanation', 'He who has army, people, wealth, ministers, friends and fort is a lion among kings.'),
(16, 107, 'விளக்கம்', 'ஆறு செல்வங்களும் உடைய அரசனே சிறந்தவன்.', 'Explanation', 'The king with all six is the best.'),
(17, 108, 'விளக்கம்', 'அஞ்சாமை, கொடை, அறிவு, ஊக்கம் ஆகிய நான்கும் குறையாமல் இருப்பது அரசனின் இயல்பு.', 'Explanation', 'Courage, giving, wisdom and zeal, never lacking, are the nature of a king.'),
(18, 108, 'விளக்கம்', 'நல்ல அரசனிடம் இந்நான்கு பண்புகளும் நிறைந்திருக்கும்.', 'Explanation', 'A good king is full of these four qualities.'),
(19, 109, 'விளக்கம்', 'இவள் தெய்வமோ, மயிலோ, பெண்ணோ என என் நெஞ்சம் மயங்குகிறது.', 'Explanation', 'My heart wonders: is she a goddess, a peacock, or a woman?'),
(20, 109, 'விளக்கம்', 'அவளின் அழகு என்னைக் குழப்புகிறது.', 'Explanation', 'Her beauty confuses me.'),
(21, 110, 'விளக்கம்', 'அவள் என் பார்வைக்கு எதிர்ப்பார்வை பார்ப்பது, தெய்வம் படையுடன் வந்து தாக்குவது போன்றது.', 'Explanation', 'Her glance meeting mine is like a goddess attacking with an army.'),
(22, 110, 'விளக்கம்', 'அவளின் பார்வை என்னை வெல்கிறது.', 'Explanation', 'Her glance conquers me.');
DROP TABLE IF EXISTS standards;
CREATE TABLE standards (standards INTEGER, kural_no INTEGER);
INSERT INTO standards VALUES
(3, 1), (3, 2), (4, 11), (5, 12), (6, 41), (7, 42), (8, 381), (9, 382), (10, 1081), (11, 1082), (12, 1), (12, 1082);
DROP TABLE IF EXISTS history;
CREATE TABLE history (id INTEGER PRIMARY KEY, desc_tamil TEXT, desc_english TEXT);
INSERT INTO history VALUES
(1, '<h3>திருக்குறள்</h3><p>திருக்குறள் திருவள்ளுவர் இயற்றிய நூல். அறம், பொருள், இன்பம் என்னும் மூன்று பால்களில் 133 அதிகாரங்களும் 1330 குறள்களும் உள்ளன.</p>', '<h3>Thirukkural</h3><p>Thiruvalluvar wrote the Thirukkural: 1330 couplets in 133 chapters, in three sections on virtue, wealth and love.</p>');
