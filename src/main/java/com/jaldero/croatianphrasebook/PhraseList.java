/*
 * Holds the phrasebook's content as static string arrays: an alphabet list, an empty array, and
 * categories of English phrases. Each category is followed by a Croatian array in which the entry
 * at index i translates the English entry at index i. Most Croatian entries hold the Croatian
 * text, a line break, then a respelled pronunciation in parentheses, though a few keep the
 * pronunciation on the same line or have none. The class has no methods or instance state, so
 * readers take arrays straight from the static fields. Pairing English with Croatian relies on the
 * two arrays of a category keeping the same order.
 */
package com.jaldero.croatianphrasebook;

/**
 * Every field is public, static and not final, so there is one shared array per field, and any
 * code can reassign a field or overwrite an element, changing what every later reader sees. The
 * alphabet array has no Croatian partner; it lists 29 entries, the five vowels first and then the
 * consonants. Most entries pair the upper and lower case letter with a space, while the digraphs
 * Dž, Lj and Nj give one form only. The empty array has length zero, so looping over it does
 * nothing. Every other English array has a partner named with the suffix Croatian, and in each
 * pair both arrays have the same length.
 */
public class PhraseList {
	
	//String for the alphabet
	
	public static String[] alphabet = {"A a", "E e", "I i", "O o", "U u", "B b", "D d",
   "\u0110 \u0111","D\u017e", "F f", "G g", "J j", "K k", "L l", "Lj", "M m", "N n",
   "Nj", "P p", "R r", "S s", "\u0160 \u0161", "T t", "\u0106 \u0107", "C c", "\u010C \u010D", "V v", "Z z", "\u017D \u017E"};
	
	//base empty array
	
	public static String[] emptyArray = {};
	
	//Arrays of the basic phrases categories - Base English Phrases and constant elements
	
	public static String[] basicPhrases = {"Hello", "How are you? (formal)", "How are you? (informal)", "Fine, thank you", "Please", "Thank you",
		"Thank you very much", "You're welcome", "Yes", "No", "Good morning", "Good afternoon", "Good evening", "Good night",
		"Excuse me (getting attention)", "Excuse me (begging pardon)", "Goodbye ", "What is your name? (formal)", "What is your name? (informal)", "My name is ______ .", "Nice to meet you. ", 
		"Mrs", "Mr", "Miss", "I speak a little Croatian", "I can't speak Croatian [well]", "Do you speak English? (formal)", 
		"Is there someone here who speaks English?", "I understand",
		"I don't understand"};
	
	//Croatian for the above
	
	public static String[] basicPhrasesCroatian = {"Bok\r\n(bohk)", "Kako ste?\r\n(KAH-koh steh?)", "Kako si?\r\n(KAH-koh see?)  ", "Dobro sam, hvala\r\n(DOH-broh sahm, HVAH-lah) ", 
		"Molim\r\n(MOH-leem)", "Hvala\r\n(HVAH-lah) ", "Hvala lijepa\r\n(HVAh-lah LYEH-pah) ", 
		"Nema na \u010demu\r\n(NEH-mah na CHEH-moo) or Molim. (MO-leem)", "Da\r\n(da)", "Ne\r\n(ne) ", 
		"Dobro jutro\r\n(DOH-broh YOO-troh)", "Dobar dan\r\n(DOH-bahr dahn)", "Dobra ve\u010der\r\n(DOH-brah VEH-cher)", 
		"Laku no\u0107\r\n(LAH-koo notch) ", "Oprostite\r\n(oh-PROHS-tee-teh)", "Pardon\r\n(par-DON)", "Dovi\u0111enja\r\n(doh-vee-JEH-nyah)", 
		"Kako se zovete?\r\n(kak-o se zo-ve-te)", "Kako se zove\u0161?\r\n(ka-ko se zo-vesh", "Zovem se ______ \r\n(ZOH-vehm seh____.)", 
		"Drago mi je\r\n(DRAH-goh mee yeh)", "Gospo\u0111a\r\n(GOS-poh-jah)", "Gospodin\r\n(gos-POH-deen)", "Gospo\u0111ica\r\n(GOS-poh-jee-tsah)", 
		"Govorim malo hrvatski\r\n(GOH-voh-reem MAH-loh HUHR-vahts-kee)", "Ne govorim (dobro) hrvatski\r\n(neh GOH-voh-reem DOH-broh HUHR-vahts-kee)", 
		"Govorite li engleski?\r\n(goh-VOH-ree-teh lee EN-gless-kee)", "Govori li ovdje netko engleski?\r\n(GOH-voh-ree lee OHV-dyeh NEH-tkoh EN-gless-kee) ", 
		"Razumijem\r\n(rah-ZOO-meeyem)", "Ne razumijem\r\n(neh rah-ZOO-meeyehm) "};
	
	//Arrays of Emergency Phrases and Croatian
	
	public static String[] emergencyPhrases = {"Leave me alone", "Don't touch me!", 
		"I'll call the police", "Police!", "Stop!", "I need your help", "I'm lost",
		"I lost my bag", "I lost my wallet", "I'm sick", "I've been injured",
		"I need a doctor", "Can I use your phone?"};
	
	/**
	 * These entries separate text from pronunciation with a bare \n rather than \r\n. The entries
	 * for being lost, losing a bag or wallet, being sick and being injured (indexes 6 to 10) have
	 * no line break at all: they interleave masculine and feminine forms, marked with male and
	 * female signs, with inline pronunciations. Code that splits on the first line break therefore
	 * gets no separate pronunciation for them. Both arrays hold 13 entries, so index 3 "Police!"
	 * pairs with "Policija!".
	 */
	public static String[] emergencyPhrasesCroatian = {"Ostavite me na miru\n(ohs-TAH-vee-teh meh nah MEE-roo) ", "Ne diraj me!\n(neh-DEE-rye meh) ", "Zvat \u0107u policiju\n(zvaht tchoo poh-LEE-tsyoo)",
	"Policija!\n(poh-LEE-tsyah!) ", "Stanite!\n(STAH-nee-teh!) ", "Trebam va\u0161u pomo\u0107\n(TREH-bahm VAH-shoo POH-mohtch) ", "Izgubio (\u2642) (eez-GOO-bee-yoh) izgubila (eez-GOO-bee-lah)(\u2640) sam se. (sahm seh) ", 
	"izgubila (eez-GOO-bee-lah)(\u2640) sam torbu. (sahm TOHR-boo) Izgubio (\u2642) (eez-GOO-bee-yoh) ", "Izgubio (eez-GOO-bee-yoh)(\u2642) izgubila (eez-GOO-bee-lah) (\u2640) sam nov\u010danik. (sahm nohv-chah-NEEK) ",
	"Bolestan (\u2642) (BOH-lehs-tahn) / bolesna (BOH-lehs-nah)(\u2640) sam. (sahm) ",
	"Povrijedio (\u2642) (poh-vree-YEH-dyoh) /povrijedila (\u2640) (poh-vree-YEH-dee-lah) sam se. (sahm seh)", 
	"Treba mi doktor\n(TREH-bah mee DOHK-tohr) ", "Mogu li se poslu\u017eiti telefonom?\n(MOH-goo lee seh pohs-LOO-zhee-tee teh-leh-FOH-nohm)"};
	
	//Arrays of Numbers and Croatian
	
	public static String[] numbers = {"0", "1", "2","3","4","5","6","7","8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","30","40","50","60","70","80","90",
		"100","200","300","400","500","600","700","800","900","1000","2000","1,000,000","1,000,000,000","1,000,000,000,000","number _____ (train, bus, etc.)","half","less","more"};
	
	/**
	 * The index lines up with the numbers array, not with the numeric value, once the counting
	 * gaps start. Indexes 0 to 23 hold zero to twenty-three, so index 24 is "30" paired with
	 * "trideset", index 31 is "100" with "sto", and index 40 is "1000" with "tisuću". The entries
	 * for a thousand million and a million million put an English note on UK and US naming before
	 * the Croatian word. The last four entries translate the word items number, half, less and
	 * more, giving 49 entries in both arrays.
	 */
	public static String[] numbersCroatian = {"nula\n(NOO-lah)", "jedan\n(YEH-dahn)", "dva\n(dvah)", "tri\n(tree)", "\u010detiri\n(CHEH-tee-ree)",
		"pet\n(peht)", "\u0161est\n(shehst)", "sedam\n(SEH-dahm)", "osam\n(OH-sahm)", "devet\n(DEH-veht)", "deset\n(DEH-seht)", "jedanaest\n(yeh-DAH-nah-ehst) ", "dvanaest\n(DVAH-nah-ehst) ", 
		"trinaest\n(TREE-nah-ehst)", "\u010detrnaest\n(cheh-TUHR-nah-ehst)", "petnaest\n(PEHT-nah-ehst) ", "\u0161esnaest\n(SHEHS-nah-ehst) ", "sedamnaest\n(seh-DAHM-nah-ehst) ", "osamnaest\n(oh-SAHM-nah-ehst) ", 
		"devetnaest\n(deh-VEHT-nah-ehst) ", "dvadeset\n(DVAH-deh-seht)", "dvadeset jedan\n(DVAH-deh-seht YEH-dahn) ", "dvadeset dva\n(DVAH-deh-seht dvah) ", "dvadeset tri\n(DVAH-deh-seht tree) ", 
		"trideset\n(TREE-deh-seht) ", "\u010detrdeset\n(chehtr-DEH-seht)", "pedeset\n(peh-DEH-seht) ", "\u0161ezdeset\n(shehz-DEH-seht)", "sedamdeset\n(seh-dahm-DEH-seht)", "osamdeset\n(oh-sahm-DEH-seht) ", 
		"devedeset\n(deh-veh-DEH-seht) ", "sto\n(stoh)", "dvjesto\n(DVYEH-stoh)", "tristo\n(TREE-stoh)", "\u010detristo\n(CHEH-tree-stoh)", "petsto\n(PEHTS-toh) ", "\u0161eststo\n(SHEH-stoh) ", "sedamsto\n(SEH-dahm-stoh) ", 
		"osamsto\n(OH-sahm-stoh)", "devetsto\n(DEH-vet-stoh) ", "tisu\u0107u\n(TEE-soo-choo) ", "dvije tisu\u0107e\n(dvyeh TEE-soo-tcheh)", "milijun\n(MEE-lyoon)", "one thousand million in UK, one billion in USA: milijarda\n(mee-lee-YAHR-dah)", 
		"one billion in UK, one trillion in USA: bilijun \n(bee-lee-YOON) ", "broj (broy)_____\n(vlak, autobus, itd.) ", "pola \n(POH-lah) ", "manje\n(MAH-nyeh) ", "vi\u0161e\n(VEE-sheh)"};
	
	//Arrays for time, date and related words and Croatian
	
	public static String[] clockTimes = {"one o'clock AM", "two o'clock AM ", "one o'clock PM ", "two o'clock PM", "six o'clock PM", "_____ minute(s)", "_____ hour(s) ", "_____ day(s) ",
		"_____ week(s) ", "_____ month(s) ", "_____ year(s)"};
	
	/**
	 * Pairs by index with clockTimes, 11 entries each. The first five give fixed hours with a
	 * part-of-day word: indexes 0 and 1 use ujutro for the AM hours, 2 and 3 use poslije podne for
	 * one and two PM, and index 4 uses navečer for six PM. The last six keep the _____ blank for
	 * the user's own count. They show singular and plural endings together, such as "minuta(e)",
	 * with both pronunciations split by a slash.
	 */
	public static String[] clockTimesCroatian = {"jedan sat ujutro\n(YEH-dahn saht oo-YOO-troh) ", "dva sata ujutro\n(dvah SAH-tah oo-YOO-troh) ", "jedan sat poslije podne\n(YEH-dahn saht POH-slee-yeh POH-dneh)", "dva sata poslije podne\n(dvah SAH-tah POH-slee-yeh POH-dneh) ", 
"\u0161est sati nave\u010der\n(shehst SAH-tee NAH-veh-chehr)", "_____ minuta(e)\n(mee-NOO-tah/mee-NOO-teh)", "_____ sat(i)\n(saht/SAH-tee) ", "_____ dan(i)\n(dahn/DAH-nih) ", "_____ tjedan (tjedni)\n(TYEH-dahn/TYEH-dnih)", 
		"_____ mjesec(i)\n(MYEH-sehts/myeh-SEH-tsee)", "_____ godina(e)\n(GOH-dee-nah/GOH-dee-neh)"};
	
	/**
	 * Fifteen entries in three runs: five single-day references, three week references, then the
	 * seven weekdays starting with Monday at index 8. timeWordsCroatian follows the same order.
	 */
	public static String[] timeWords = {"Now", "Today", "Tonight", "Yesterday", "Tomorrow", "This week", "Last week", "Next week", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
	
	/**
	 * Matched by index to timeWords, so index 8 "Monday" gives "ponedjeljak" and index 14 "Sunday"
	 * gives "nedjelja". Several entries carry trailing spaces after the pronunciation, and any
	 * display or string comparison will see them.
	 */
	public static String[] timeWordsCroatian = {"sada\n(SAH-dah)", "danas\n(DAH-nahs)", "ve\u010deras\n(veh-CHEH-rahs) ", "ju\u010der\n(YOO-chehr) ", "sutra\n(SOO-trah) ", "ovaj tjedan\n(OH-vayh TYEH-dahn) ", "pro\u0161li tjedan\n(PROH-shlee TYEH-dahn)", 
		"sljede\u0107i tjedan\n(SLYEH-deh-chee TYEH-dahn)", "ponedjeljak\n(poh-NEH-dyeh-lyahk) ", "utorak\n(OO-toh-rahk) ", "srijeda\n(SRYEH-dah) ", "\u010detvrtak\n(CHEH-tvrtahk) ", "petak\n(PEH-tahk) ", 
		"subota\n(SOO-botah) ", "nedjelja\n(NEH-dyeh-lyah)  "};
	
	//Arrays for months and Croatian
	
	public static String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September",
		"October", "November", "December"};
	
	/**
	 * Twelve entries in calendar order, from index 0 for January ("siječanj") to index 11 for
	 * December ("prosinac"). A zero-based month number, as java.util.Calendar uses, therefore
	 * selects the matching entry in both arrays.
	 */
	public static String[] monthsCroatian = {"sije\u010danj\n(see-YEH-chany) ", "velja\u010da\n(VEH-lyah-chah) ", "o\u017eujak\n(OH-zhoo-yahk) ", "travanj\n(TRAH-vahny) ", "svibanj\n(SVEE-bahny) ", 
		"lipanj\n(LEE-pahny) ", "srpanj\n(SR-pahny) ", "kolovoz\n(KOH-loh-vohz) ", "rujan\n(ROO-yahn)", "listopad\n(LEE-stoh-pahd) ", "studeni\n(STOO-deh-nee) ", "prosinac\n(PROH-see-nats)"};
	
	//Arrays for colors and Croatian
	
	public static String colors[] = {"Black", "White", "Grey", "Red", "Pink", "Blue", "Yellow", "Green", "Orange", "Purple", "Brown"};
	
	/**
	 * Eleven entries in the same order as colors, which puts the brackets after the name but still
	 * has type String[]. Index 3 "Red" maps to "crvena" and index 7 "Green" maps to "zelena". Each
	 * Croatian word is given in its form ending in -a.
	 */
	public static String[] colorsCroatian = {"crna\n(TSR-na)", "bijela\n(bee-YEH-lah)", "siva\n(SEE-va)", "crvena\n(TSR-veh-nah)", "ru\u017ei\u010dasta\n(ROO-zhee-chahs-tah)", "plava\n(PLAH-vah)", "\u017euta\n(ZHOO-tah)", 
		"zelena\n(ZEH-leh-nah)", "naran\u010dasta\n(NAHR-arhn-chah-stah", "ljubi\u010dasta\n(LYOO-bee-chah-stah)", "sme\u0111a\n(SMEH-djah)"};
	
	//Arrays for transport and Croatian
	
	public static String[] transport = {"Airplane", "Airline", "Taxi", "Train", "Trolley", "Tram", "Bus", "Car", "Truck", "Ferry", "Ship", "Boat",
		"Helicopter", "Bicycle", "Motorcycle"};
	
	/**
	 * Fifteen entries paired with transport. "Airplane" and "Airline" get separate indexes
	 * (zrakoplov, zračna linija), as do "Trolley" and "Tram" (trola, tramvaj). Index 9 "Ferry"
	 * gives "trajekt" and index 11 "Boat" gives "čamac".
	 */
	public static String[] transportCroatian = {"zrakoplov\n(ZRAH-koh-plohv)", "zra\u010dna linija\n(ZRAHCH-nah LEE-neeyah)", "taksi\n(TAHK-see)", 
		"vlak\n(vlahk)", "trola\n(TROH-lah)", "tramvaj\n(TRAHM-vai)", "autobus\n(OW-toh-boos)", "auto\n(OW-toh)", "kamion\n(kah-mee-OHN)", 
		"trajekt\n(trai-EHKT)", "brod\n(brohd)", "\u010damac\n(CHAH-mahts)", "helikopter\n(heh-lee-KOHP-tehr)", "bicikl\n(bee-TSEE-kuhl)", 
		"motocikl\n(moh-toh-TSEE-kuhl)"};
	
	// Arrays for transport questions and Croatian
	
	public static String[] transitQuestions =  {"How much is a ticket to _____?", "One ticket to _____, please", "Where does this train/bus go? ", 
		"Where is the train/bus to _____? ", "Does this train/bus stop in _____?", "When does the train/bus for _____ leave?", 
		"When will this train/bus arrive in _____?"};
	
	/**
	 * Seven questions, each with an underscore slot for a place name. The Croatian repeats the
	 * slot inside the pronunciation as well as the text, so filling it in touches both lines. The
	 * vlak/autobus pair follows the train/bus choice in the English. For example, index 1 "One
	 * ticket to _____, please" matches "Molim vas, jednu kartu za_____".
	 */
	public static String[] transitQuestionsCroatian = {"Koliko ko\u0161ta karta za ____\n(koh-LEE-koh KOHSH-tah KAHR-tah zah_____?)", "Molim vas, jednu kartu za_____\n(MOH-leem vahs, YEHD-noo KAHR-too zah_____)", 
		"Kamo ide ovaj vlak/autobus?\n(KAH-moh EE-deh OH-vayh vlahk/ OW-to-boos?)", "Gdje se nalazi vlak/autobus za _____?\n(gdyeh se NAH-lah-zee vlahk/ OW-toh-boos zah_____?)", 
		"Zaustavlja li se ovaj vlak/autobus u _____?\n(zows-TAHV-lyah lee seh ovayh vlahk/OW-to-boos oo_____?)", "Kada polazi vlak/autobus za _____ ?\n(KAH-dah poh-LAH-zee vlahk/ OW-toh-boos zah_____?) ", 
		"Kada sti\u017ee ovaj vlak/autobus u _____?\n(KAH-dah STEE-zheh ovayh vlahk/ OW-toh-boos oo_____?)"};
	
	//Directions and Croatian
	
	public static String[] directions = {"How do I get to _____ ?", "     ...the train station?", "     ...the bus station?", "     ...the airport?", "     ...downtown?", "     ...the youth hostel?", 
		"     ...the [hotel name] hotel?", "     ...the American/Canadian/Australian/British consulate?", "Where are there a lot of...", "     ...hotels?", "     ...restaurants?",  
		"     ...bars?", "     ...sites to see?", "Can you show me on the map?", "Street", "Turn left", "Turn right", "Left", "Right", "Straight ahead", 
		"Towards the _____ ", "Past the _____", "Before the _____", "Watch for the _____", "Intersection", "North", "South", "East", "West", "Uphill", "Downhill"};
	
	public static String[] directionsCroatian = {"Kojim putem mogu sti\u0107i do _____ ?\r\n(KOH-yeem POO-tehm MOH-goo STEE-chee doh)", "...\u017eeljezni\u010dkog kolodvora?\r\n(ZHEH-lyeh-znee-chkohg KOH-loh-dvoh-rah)",
		"...autobusnog kolodvora?\r\n(AWH-toh-boos-nohg KOH-loh-dvoh-rah)", "...zra\u010dne luke?\r\n(ZRAH-chneh LOO-keh)",
		"...sredi\u0161ta/centra grada?\r\n(SREH-dee-shtah; TSEHN-trah GRAH-dah)", "...hostela mlade\u017ei?\r\n(hohs-TEH-lah MLAH-deh-zhee)", "...[hotel name] hotela?\r\n(hoo-TEH-lah)", 
		"...ameri\u010dkog/kanadskog/australskog/britanskog konzulata?\r\n(ah-MEH-ree-chkohg / KAH-nah-dskohg / AOO-strahl-skohg / BREE-tahn-skohg kohn-zoo-LAH-tah)", 
		"Gdje se nalaze...\r\n(gdyeh seh- NAH-lah-zeh)", "...hoteli?\r\n(hoh-TEH-lee)", "...restorani?\r\n(reh-stoh-RAH-nee)", "...barovi?\r\n(BAH-roh-vee)", "...znamenitosti?\r\n(znah-MEH-nee-toh-stee)", 
		"Mo\u017eete li mi pokazati na zemljovidu?\r\n(MOH-zheh-teh lee mee poh-KAH-zah-tee nah ZEH-mlyoh-vee-dooh) ", "ulica\r\n(OOH-lee-tsah)", "Skrenite ulijevo\r\n(SKREH-nee-teh OOH-lee-yevoh)", 
		"Skrenite udesno\r\n(SKREH-nee-teh OOH-deh-snoh)", "lijevo\r\n(lee-YEH-voh)", "desno\r\n(DEH-snoh)", "ravno\r\n(RAHV-noh)", "prema _____\r\n(PREH-mah)", 
		"pokraj _____\r\n(POH-kray)", "prije _____\r\n(PREE-yeh)", "Potra\u017eite _____\r\n(poh-TRAH-zhee-teh)", "raskri\u017eje\r\n(RAH-skree-zhyeh)", 
		"sjever\r\n(SYEH-vehr)", "jug\r\n(yoogh)", "istok\r\n(EEH-stohk)", "zapad\r\n(ZAH-padh)", "uzbrdo\r\n(OOHZ-br-doh)", "nizbrdo\r\n(NEEZ-br-doh)"};
	
	// Taxi Phrases and Croatian
	
	public static String[] taxiPhrases = {"Taxi!", "Take me to _____, please", "How much does it cost to get to _____?", "Take me there, please"};
	
	/**
	 * Four taxi phrases matched by index to taxiPhrases. The two with a _____ destination slot end
	 * their pronunciation with "doh..." in place of the slot. Index 2, asking the fare, uses
	 * "vožnja" where the transit questions use "karta".
	 */
	public static String[] taxiPhrasesCroatian = {"Taksi!\n(TAHK-see!)", "Molim Vas, odvezite me do_____ \n(MOH-leem vahs oh-DVEH-zee-teh meh doh...)", "Koliko ko\u0161ta vo\u017enja do _____? \n(KOH-lee-koh KOHSH-tah VOHZH-nyah doh...)",
	"Molim Vas, odvezite me tamo\n(MOH-leem vahs ohd-VEH-zee-teh meh TAH-moh)"};
	
	//Hotel Phrases and Croatian
	
	public static String[] hotelPhrases = {"Do you have any rooms available?", "How much is a room for one person/two people?", "Does the room come with...", "     ...bedsheets?", "     ...a bathroom?", "     ...a telephone?",
		"     ...a TV?", "May I see the room first?", "Do you have anything quieter?", "     ...bigger?", "     ...cleaner?", "     ...cheaper?", "OK, I'll take it", "I will stay for _____ night(s)", "Can you suggest another hotel?", "Do you have a safe?",
		"     ...lockers?", "Is breakfast/supper included?", "What time is breakfast/supper?", "Please clean my room", "Can you wake me at _____?", "I want to check out"};
	
	/**
	 * 22 entries aligned with hotelPhrases. The lead-ins "Ima li soba..." (index 2), "Imate li
	 * nešto tiše?" (index 8) and "Imate li sef?" (index 15) are followed by "..." continuations
	 * that read as part of them. For example, index 9 "...veće?" stands for "bigger". The English
	 * continuations are indented with five spaces, the Croatian ones are not. The entries at
	 * indexes 13 and 20 hold a _____ slot for a number of nights or a wake-up time.
	 */
	public static String[] hotelPhrasesCroatian = {"Imate li slobodnih soba?\r\n(EE-mah-teh lee SLOH-boh-dneeh SOH-bah)", "Koliko ko\u0161ta soba za jednu osobu/dvije osobe?\r\n(KOH-lee-koh KOH-shtah SOH-bah zah YEH-dnoo/DVEE-yeh OH-soh-beh)",
		"Ima li soba...\r\n(EE-mah lee SOH-bah)", "...posteljinu?\r\n(poh-steh-LYEE-noo) ", "...kupaonicu?\r\n(koo-pah-OH-nee-tsoo) ", "...telefon?\r\n(teh-leh-FOHN)", "...televizor?\r\n(teh-leh-VEE-zohr) ",
		"Mogu li prvo pogledati sobu?\r\n(MOH-goo lee prvoh poh-GLEH-dah-tee SOH-boo)", "Imate li ne\u0161to ti\u0161e?\r\n(EE-mah-teh lee NEH-shtoh TEE-sheh)", "...ve\u0107e?\r\n(VEH-cheh)", "...\u010di\u0161\u0107e\r\n(CHEE-shcheh)", "...jeftinije?\r\n(yeh-FTEE-nee-yeh) ",
		"U redu, uzet \u0107u je\r\n(oo REH-doo OO-zeht choo yeh)", "Ostat \u0107u _____ no\u0107(i)\r\n(OH-staht-choo ... noch/NOH-chee)", "Mo\u017eete li mi preporu\u010diti drugi hotel?\r\n(MOH-zheh-teh lee mee preh-poh-ROO-chee-tee DROO-gee hoh-TEHL) ",
		"Imate li sef?\r\n(EE-mah-teh lee sehf)", "...ormari\u0107e?\r\n(ohr-MAH-ree-tcheh) ",
		"Jesu li uklju\u010deni doru\u010dak/ve\u010dera?\r\n(YEH-soo lee oo-KLYOO-cheh-nee DOH-roo-chahk/ VEH-cheh-rah) ", "U koliko je sati doru\u010dak/ve\u010dera?\r\n(oo koh-LEE-koh yeh SAH-tee DOH-roo-chahk/ VEH-cheh-rah)",
		"Molim vas, mo\u017eete li mi o\u010distiti sobu\r\n(MOH-leem vahs, MOH-zheh-teh lee mee oh-CHEES-tee-tee SOH-boo)", "Mo\u017eete li me probuditi u_____?\r\n(MOH-zheh-teh lee mee proh-BOO-dee-tee)", "\u017delim se odjaviti\r\n(ZHEH-leem seh oh-DYAH-vee-tee)"};
	
	//Weather Phrases and Croatian
	
	public static String[] weatherPhrases = {"What's the weather like?", "The weather is...", "     ...cloudy", "     ...cold", "     ...hot", "     ...raining", "     ...snowing", "     ...sunny",
		"     ...warm", "     ...windy", "spring", "summer", "autumn", "winter"};
	
	/**
	 * 14 entries aligned with weatherPhrases. The continuation entries at indexes 2 to 9 complete
	 * "Vrijeme je..." at index 1, and unlike most categories they indent both the text and its
	 * pronunciation line with spaces. The last four entries are the seasons, from spring
	 * ("Proljeće") at index 10 to winter ("Zima") at index 13.
	 */
	public static String[] weatherPhrasesCroatian = {"Kakvo je vrijeme?\r\n(kak-vo ye vri-YE-me)", "Vrijeme je...\r\n(vri-YE-me ye)", "     ...obla\u010dno\r\n     (o-blach-no)", "     ...hladno\r\n     (hlad-no)",
		"     ...vru\u0107e\r\n     (vru-che)", "     ...ki\u0161ovito\r\n     (ki-sho-vi-to)", "     ...snjegovito\r\n     (snye-go-vi-to)",  "     ...sun\u010dano\r\n     (sun-cha-no)",
		"     ...toplo\r\n     (to-plo)", "     ...vjetrovito\r\n      (vye-tro-vi-to)", "Prolje\u0107e\r\n(pro-lye-che)", "Ljeto\r\n(lye-to)", "Jesen\r\n(ye-sen)",  
		"Zima\r\n(zi-ma)"};
	
	//Money Phrases and Croatian
	
	public static String[] moneyPhrases = {"Do you accept American/Australian/Canadian dollars?", "Do you accept British pounds?", "Do you accept credit cards?", "Can you change money for me?", "Where can I get money changed?", 
		"Can you change a traveler's check for me?", "Where can I get a traveler's check changed?", "What is the exchange rate?", "Where is an automatic teller machine (ATM)?"};
	
	/**
	 * Nine money questions matched to moneyPhrases, with \n as the separator. Index 0 folds the
	 * American, Australian and Canadian options into one entry with slashes, as the English does,
	 * so one index covers all three currencies. Index 8 renders the ATM question as "Gdje je
	 * bankomat?".
	 */
	public static String[] moneyPhrasesCroatian = {"Primate li ameri\u010dke/australske/kanadske dolare?\n(PREE-mah-teh lee ah-MEH-reech-keh/ OWS-trahls-keh/ KAH-nahds-keh DOH-lah-reh?)", "Primate li britanske funte?\n(PREE-mah-teh lee BREE-tahns-keh FOON-teh?)", 
		"Primate li kreditne kartice?\n(PREE-mah-teh lee KREH-deet-neh KAHR-tee-tseh?) ", "Mo\u017eete li mi razmijeniti novac?\n(MOH-zheh-teh lee mee rahz-mee-YEH-nee-tee NOH-vahts)", "Gdje mogu razmijeniti novac?\n(gdyeh MOH-goo rahz-mee-YEH-nee-tee NOH-vahts)", 
		"Mo\u017eete li mi unov\u010diti putni\u010dki \u010dek?\n(MOH-zheh-teh lee mee oo-NOHV-chee-tee POOT-neech-kee chehk)", "Gdje mogu unov\u010diti putni\u010dki \u010dek?\n(gdyeh MOH-goo oo-NOHV-chee-tee POOT-neech-kee chehk)",
		"Koliki je te\u010daj?\n(KOH-lee-kee yeh TEH-chay?)", "Gdje je bankomat?\n(gdyeh yeh bahn-koh-MAHT)"};
	
	//Dining/Restaurants Phrases and Croatian
	
	public static String[] diningPhrases = {"Breakfast", "Lunch", "Dinner/Supper", "Snack", "Glass(drinking glass)", "Cup", "Saucer", "Plate", "Bowl", "Spoon", "Fork", "Knife", "Mug", "Napkin", 
		"A table for one person/two people, please", "Can I look at the menu, please?", "Can I look in the kitchen?", "Is there a house specialty?", "Is there a local specialty?", "I'm a vegetarian", 
		"I don't eat pork", "I don't eat beef", "I only supper", "I want _____", "I want a dish containing _____", "Chicken", "Beef", "Fish", "Ham", "Sausage", "Cheese", "Eggs", "Salad", "(Fresh) Vegetables", 
		"(Fresh) Fruit", "Bread", "Toast", "Noodles", "Rice", "Beans", "May I have a glass of _____?", "May I have a cup of _____?", "May I have a bottle of _____?", "Coffee", "Tea (drink)", 
		"Juice", "(Bubbly) Water", "Water", "Beer", "Red/White wine", "May I have some _____?", "Salt", "Black Pepper", "Butter", "Excuse me, waiter/waitress? (getting attention of server)", 
		"I'm finished", "It was delicious", "Please clear the plates", "The check, please"};
	
	/**
	 * 59 entries aligned with diningPhrases, split by \n. Foods at indexes 25 to 39 complete
	 * "Želim jelo s _____" at index 24; most give two forms split by a slash, the first ending in
	 * -om or -ima and the second the plain word, such as "piletinom/ piletina". Drinks at 43 to 49
	 * come in one form that follows the glass, cup and bottle requests at 40 to 42, such as "kave"
	 * for coffee. Salt, pepper and butter at 51 to 53 follow "Mogu li dobiti malo _____?" at 50.
	 */
	public static String[] diningPhrasesCroatian = {"doru\u010dak\n(DOH-roo-chahk)", "ru\u010dak\n(ROO-chahk)", "ve\u010dera\n(VEH-cheh-rah)", "u\u017eina\n(OO-zhee-nah)", "\u010da\u0161a\n(CHAH-shah)",
"\u0161alica\n(SHAH-lee-tsah)", "tanjuri\u0107\n(tah-NYOO-reetch)", "tanjur\n(tah-NYOOR)", "zdjela\n(ZDYEH-lah)", "\u017elica\n(ZHLEET-sah)", "vilica\n(VEE-lee-tsah)", "no\u017e\n(nohzh)", "vr\u010d\n(vuhrch)", "salveta\n(sahl-VEH-tah)",
"Molim Vas, stol za jednu osobu./ Molim Vas stol za dvije osobe\n (MOH-leem vahs, stohl zah YEHD-noo OH-soh-boo./ MOH-leem vahs stohl zah DEE-vyeh OH-soh-beh) ", "Mogu li pogledati jelovnik? \n(MOH-goo lee poh-GLEH-dah-tee yeh-lohv-NEEK?) ",
"Mogu li pogledati kuhinju?\n(MOH-goo lee poh-GLEH-dah-tee KOO-hee-nyoo?)", "Imate li specijalitet ku\u0107e?\n(EE-mah-teh lee speh-tsyah-lee-TEHT KOO-tcheh?)", "Imate li lokalni specijalitet?\n(EE-mah-teh lee LOH-kahl-nee speh-tsyah-lee-TEHT?)",
"Ja sam vegetarijanac(\u2642)/vegetarijanka(\u2640)\n(yah sahm veh-geh-tah-ree-YAH-nahts/ veh-geh-tah-ree-YAHN-kah)", "Ne jedem svinjetinu\n(neh YEH-dehm SVEE-nyeh-tee-noo)","Ne jedem govedinu\n(neh YEH-dehm GOH-veh-dee-noo)",
"Ja samo ve\u010deru\n(yah SAH-moh VEH-cheh-roo)", "\u017delim _____\n(ZHEH-leem)", "\u017delim jelo s _____\n(ZHEH-leem YEH-loh hs)", "piletinom/ piletina\n(PEE-leh-tee-nohm/ PEE-leh-tee-nah)",
"govedinom/ govedina\n(GOH-veh-dee-nohm/ GOH-veh-dee-nah)", "ribom/ riba\n(REE-bohm/ REE-bah)", "\u0161unkom/ \u0161unka\n(SHOON-kohm/ SHOON-kah) ", "kobasicom/ kobasica\n(koh-BAH-see-tsohm/ koh-BAH-see-tsah)", "sirom/ sir\n(SEE-rohm/ seer) ", "jajima/jaja\n(YAH-yee-mah/ YAH-yah)", "salatom/ salata\n(sah-LAH-tohm/ sah-LAH-tah)",
"(svje\u017eim) povr\u0107em\n(svee-YEH-zheem POHV-rh-tchehm)", "(svje\u017eim) vo\u0107em\n(SVYEH-zheem VOH-tchehm)", "kruhom/ kruh\n(KROO-hohm/ krooh) ", "tostom/ tost\n(TOHS-tohm/ tohst)", "rezancima/ rezanci\n(REH-zahn-tsee-mah/REH-zahn-tsee) ", 
"ri\u017eom/ ri\u017ea\n(REE-zhohm/ REE-zhah)", "grahom/grah\n(GRAH-hohm/ grahh) ", "Mogu li dobiti \u010da\u0161u _____?\n(MOH-goo lee DOH-bee-tee CHAH-shoo) ", "Mogu li dobiti \u0161alicu _____?\n(MOH-goo lee DOH-bee-tee SHAH-lee-tsoo)", 
"Mogu li dobiti bocu _____?\n(MOH-goo lee DOH-bee-tee BOH-tsoo) ", "kave\n(KAH-veh)", "\u010daja\n(chaia)", "soka\n(SOH-kah)", "mineralne vode\n(MEE-neh-rahl-neh VOH-deh) ", "vode\n(VOH-deh)", "piva\n(PEE-vah)", "crnog/bijelog vina\n(TSER-nohg/BYEH-lohg VEE-nah)", 
"Mogu li dobiti malo _____?\n(MOH-goo lee DOH-bee-tee MAH-loh)", "soli\n(SOH-lee)", "papra\n(PAH-prah)", "maslaca\n(MAHS-lah-tsah)", "Oprostite, Konobar (\u2642) Konobarica (\u2640)!\n (oh-PROHS-tee-teh, KOH-noh-bahr/ koh-noh-BAR-ree-tsah) ", "Zavr\u0161io sam\n(ZAHVR-shee-oh sahm)", 
"Bilo je ukusno\n(BEE-loh yeh OO-koos-noh) ", "Molim vas, odnesite tanjure\n(MOH-leem vahs, ohd-NEH-see-teh tah-NYOO-reh)", "Ra\u010dun, molim\n(RAH-choon, MOH-leem)"};
	
	//Bar Phrases and Croatian
	
	public static String[] barPhrases = {"Do you serve alcohol?", "A beer/two beers, please", "A glass of red/white wine, please", "A pint, please", "A bottle, please", "Whiskey", "Vodka", "Rum", "Water", "Club Soda", "Tonic Water",
		"Orange Juice", "Soda Pop", "One more, please", "Another round, please", "When is closing time?"};
	
	/**
	 * Sixteen bar phrases paired with barPhrases. In the first five entries the pronunciation line
	 * starts with a space after the \n, while the other entries start directly with "(". Index 3
	 * "A pint, please" becomes "Jednu kriglu, molim", and index 15 asks the closing time with
	 * "Kada zatvarate?".
	 */
	public static String[] barPhrasesCroatian = {"Poslu\u017eujete li alkoholna pi\u0107a?\n (pohs-LOO-zhooyeh-teh lee AHL-koh-hol-nah PEE-tchah)", "Jedno pivo / dva piva, molim\n (YEHD-noo PEE-voh / dvah PEE-vah, MOH-leem) ", 
		"Molim Vas \u010da\u0161u crnog/bijelog vina\n (MOH-leem vahs CHAH-shoo TSUHR-nohg/BYEH-lohg VEE-nah) ", "Jednu kriglu, molim\n (YEHD-noo KREE-gloo, MOH-leem)", "Jednu bocu, molim\n (YEHD-noo BOH-tsoo, MOH-leem) ", 
		"viski\n(VEES-kee) ", "votka\n(VOHT-kah) ", "rum\n(room) ", "voda\n(VOH-dah)", "klub soda\n(kloob SOH-dah) ", "tonik voda\n(TOH-neek VOH-dah)", "sok od naran\u010de\n(sohk ohd NAH-rahn-cheh) ", 
		"gazirani napitak\n(gah-ZEE-rah-nee nah-PEE-tahk) ", "Jo\u0161 jedno, molim\n(yohsh YEHD-noh, MOH-leem) ", "Jo\u0161 jednu rundu, molim\n(yohsh YEHD-noo ROON-doo, MOH-leem)", "Kada zatvarate?\n(KAH-dah zaht-VAH-rah-teh)"};
	
	//Shopping Phrases and Croatian
	
	public static String[] shoppingPhrases = {
"Do you have this in my size?", "How much is this?", "That's too expensive", "Would you take _____? ", 
		"Expensive", "Cheap", "I can't afford it", "I don't want it", "I'm sorry, but there seems to be something wrong here", "I'm not interested", "OK, I'll take it", "Can I have a bag? ", "Do you ship (overseas)?",   
		"I need...", "     ...condoms ", "     ...shaving cream", "     ...toothpaste", "     ...a toothbrush", "     ...tampons", "     ...feminine napkins", "     ...soap", "     ...perfume", "     ...deodorant", "     ...shampoo", "     ...pain reliever", 
		"     ...cold medicine", "     ...stomach medicine", "     ...a razor", "     ...shaving cream", "     ...an umbrella", "     ...sunscreen", "     ...a postcard", "     ...postage stamps", "     ...batteries", "     ...writing paper", "     ...a pen", "     ...a pencil", "     ...English-language books", 
		"     ...English-language magazines", "     ...an English-language newspaper", "     ...a Croatian-English dictionary"};
	
	/**
	 * 41 entries aligned with shoppingPhrases. Most split on \r\n, but index 14 ("...kondome") and
	 * index 40 (the dictionary) use a bare \n, so code that splits the two lines has to accept
	 * both separators. Indexes 14 to 40 complete "Trebam ..." at index 13 and indent both lines
	 * with five spaces. "Shaving cream" appears at both 15 and 28 in each array, which keeps every
	 * later index aligned.
	 */
	public static String[] shoppingPhrasesCroatian = {"Imate li ovo u mojoj veli\u010dini?\r\n(EE-mah-teh lee OH-voh oo MOY-oi veh-lee-CHEE-nee?) ", "Koliko ko\u0161ta ovo?\r\n(koh-LEE-koh KOHSH-tah OH-voh?)", 
		"To je preskupo\r\n(toh yeh prehs-KOO-poh)", "Biste li uzeli _____?\r\n(BEES-teh lee OO-seh-lee...?) ", "skupo\r\n(SKOO-poh)", "jeftino\r\n(YEHF-tee-noh)  ", 
		"Ne mogu si to priu\u0161titi\r\n(NEHMOH-goo see toh pree-OOSH-tee-tee) ", "Ne \u017eelim to\r\n(neh ZHEH-leem toh)", "Oprostite, ali \u010dini mi se da ovdje ne\u0161to nije u redu\r\n(oh-PROHS-tee-teh, AH-lee CHEE-nee mee seh dah OHV-dyeh NEHSH-toh NEE-yeh oo REH-doo) ", 
		"Nisam zainteresiran(\u2642)/zainteresirana(\u2640)\r\n(NEE-sahm zayn-teh-reh-SEE-rahn(m)/ zayn-teh-reh-SEE-rah-nah(f)) ", "U redu, uzet \u0107u\r\n(oo REH-doo, OO-zeht tchoo) ", "Mogu li dobiti vre\u0107icu?\r\n(MOH-goo lee DOH-bee-tee VREH-chee-tsoo)", 
		"Dostavljate li robu u inozemstvo?\r\n(dohs-TAH-vlyah-teh lee ROH-boo oo ee-noh-ZEHMS-tvoh)", "Trebam ...\r\n(TREH-bahm...) ", "     ...kondome\n     (kohn-DOH-meh) ", "     ...kremu za brijanje\r\n     (KREH-moo zah BREE-yah-nyeh) ", 
		"     ...pastu za zube\r\n     (PAHS-too zah ZOO-beh) ", "     ...\u010detkicu za zube\r\n     (CHEHT-kee-tsoo zah ZOO-beh) ", "     ...tampone\r\n     (tahm-POH-neh) ", "     ...\u017eenske ulo\u0161ke\r\n     (ZHEHNS-keh OO-lohsh-keh)", "     ...sapun\r\n     (sah-POON)", 
		"     ...parfem\r\n     (pahr-FEHM) ", "     ...dezodorans\r\n     (deh-zoh-doh-RAHNS) ", "     ...\u0161ampon\r\n     (sham-POHN) ", "     ...lijek za bolove\r\n     (lee-YEHK zah BOH-loh-veh) ", "     ...lijek za prehladu\r\n     (lee-YEHK zah PREH-hlah-doo) ", 
		"     ...lijek za bolove u trbuhu\r\n     (lee-YEHK zah BOH-loh-veh oo TEHR-boo-hoo) ", "     ...britvicu\r\n     (BREE-tvee-tsoo)", "     ...kremu za brijanje\r\n     (KREH-moo zah BREE-yah-nyeh)", "     ...ki\u0161obran\r\n     (KEE-shoh-brahn) ", "     ...kremu za za\u0161titu od sunca\r\n     (KREH-moo zah ZAHSH-tee-too ohd SOON-tsah) ", 
		"     ...razglednicu\r\n     (RAHZ-glehd-nee-tsoo) ", "     ...po\u0161tanske marke\r\n     (POHSH-tahns-keh MAHR-keh)", "     ...baterije\r\n     (bah-TEH-ree-yeh) ", "     ...papir za pisanje\r\n     (pah-PEER zah PEE-sah-nyeh)", "     ...penkalu\r\n     (pehn-KAH-loo) ", "     ...olovku\r\n     (OH-lohv-koo)", 
		"     ...knjige na engleskom jeziku\r\n     (KNYEE-geh nah EHN-glehs-kohm YEH-zee-koo)", "     ...\u010dasopise na engleskom jeziku\r\n     (CHAH-soh-pee-seh nah EHN-glehs-kohm YEH-zee-koo)", "     ...novine na engleskom jeziku\r\n     (NOH-vee-neh nah EHN-glehs-kohm YEH-zee-koo) ", "     ...hrvatsko-engleski rje\u010dnik\n     (HRH-vahts-koh-EHN-glehs-kee ree-YEHCH-neek)"};
	
	//Car Rental Phrases and Croatian
	
	public static String[] carRentalPhrases = {"I want to rent a car", "Can I get insurance?", "stop (on a street sign)", "One way street", "Yield or give way", "No parking", "Speed limit",
		"Gas (petrol) station", "Petrol", "Diesel"};
	
	/**
	 * Ten entries aligned with carRentalPhrases. After the two requests at indexes 0 and 1,
	 * indexes 2 to 6 give road-sign wording such as "stop" and "jednosmjerna ulica". Index 7 is
	 * the petrol station and indexes 8 and 9 are the fuel types, benzin and dizel.
	 */
	public static String[] carRentalPhrasesCroatian = {"\u017delim unajmiti auto\r\n(ZHEH-leem oo-NAHY-mee-tee OW-toh)", "Mogu li dobiti osiguranje?\r\n(MOH-goo lee DOH-bee-tee oh-see-goo-RAH-nyeh)", "stop\r\n(stohp)", 
		"jednosmjerna ulica\r\n(YEHD-noh-smyehr-nah OO-lee-tsah)", "dati pravo prolaza\r\n(DAH-tee PRAH-voh PROH-lah-zah) ", "zabranjeno parkiranje\r\n(zah-BRAH-nyeh-noh pahr-KEE-rah-nyeh)", "ograni\u010denje brzine\r\n(oh-grah-nee-CHEH-nyeh behr-ZEE-neh)",
		"benzinska crpka\r\n(BEHN-zeen-skah TSEHRP-kah)", "benzin\r\n(behn-ZEEN)", "dizel\r\n(DEE-zehl)"};
	
	//Police Phrases and Croatian
	
	public static String[] policePhrases = {"I didn't do it!", "I didn't realize I was doing anything wrong?", "Why am I being arrested?", "I didn't know it was a restricted area!", "Have I broken the law?", "Where are you taking me?", "Will I go to jail?", "I wish to contact my embassy/consulate"};
	
	/**
	 * Eight entries matched to policePhrases with \r\n separators. Indexes 0 to 4 give masculine
	 * and feminine forms, marked with male and female signs and joined by a slash, and the
	 * pronunciation line keeps the same slash order. Index 7 puts embassy and consulate together
	 * as "veleposlanstvo/konzulat", mirroring the English slash.
	 */
	public static String[] policePhrasesCroatian = {"Nisam to u\u010dinio(\u2642)/ u\u010dinila(\u2640)\r\n(NEE-sahm toh oo-CHEE-nee-oh/ oo-CHEE-nee-lah)", 
		"Nisam znao (\u2642)/znala(\u2640) da \u010dinim ne\u0161to nedopu\u0161teno?\r\n(NEE-sahm ZNAH-oh/ZNAH-lah dah CHEE-neem NEH-shtoh neh-doh-POO-shteh-noh?)", 
		"Za\u0161to sam uhi\u0107en(\u2642)/uhi\u0107ena?(\u2640)\r\n(ZHAHSH-toh sahm oo-HEE-tchehn/oo-HEE-tcheh-nah?)", 
		"Nisam znao(\u2642)/znala(\u2640) da je pristup zabranjen!\r\n(NEE-sahm ZHA-oh/ZNAH-lah dah yeh PREE-stoop zah-BRAH-nyehn)", 
		"Jesam li prekr\u0161io(\u2642)/prekr\u0161ila(\u2640) zakon?\r\n(JEH-sahm lee preh-KUR-shee-oh/preh-KUR-shee-lah ZAH-kohn?)", 
		"Kamo me vodite?\r\n(KAH-moh meh VOH-dee-teh?)", "Idem li u zatvor?\r\n(EE-dehm lee oo ZAHT-vohr?)", "\u017delim kontaktirati veleposlanstvo/konzulat\r\n (ZHEH-leem kohn-tahk-TEE-rah-tee veh-leh-poh-SLAHN-stvoh/kohn-zoo-LAHT) "};
	
	//Urgent Phrases and Croatian
	
	public static String[] urgentPhrases = {"Help!", "Look out!", "Fire!", "Go away!", "Thief!", "Stop the thief!", "Call the police!", "Where's the police station?", "Can you help me please?",
		"Could I use your telephone/mobil/cell phone?", "There's been an accident!", "Call....", "...a doctor!", "...an ambulance!", "I need medical attention!", "I'm ill", "I'm lost", "I've been raped!",
		"Where are the toilets?"};
	
	/**
	 * 19 entries paired with urgentPhrases. Indexes 12 and 13 ("...a doctor!", "...an ambulance!")
	 * complete "Pozovite...." at index 11. Indexes 15 to 17 give masculine and feminine forms
	 * marked with male and female signs. The last entry answers "Where are the toilets?" with
	 * "Gdje je WC?".
	 */
	public static String[] urgentPhrasesCroatian = {"Upomo\u0107!\r\n(OO-poh-mohtch)", "Pazite!\r\n(PAH-zee-teh)", "Vatra!\r\n(VAH-trah)", "Odlazi!\r\n(OH-dlah-zee)",  "Lopov!\r\n(LOH-pohv)", "Zaustavite lopova!\r\n(zah-OO-stah-vee-teh LOH-poh-vah)", 
		"Pozovite policiju!\r\n(poh-ZOH-vee-teh poh-LEE-tsee-yoo!)", "Gdje se nalazi policijska postaja?\r\n(gdyeh seh NAH-lah-zee poh-LEE-tseey-skah POH-stah-yah?)", "Mo\u017eete li mi pomo\u0107i?\r\n(MOH-zheh-teh lee mee POH-moh-chee)", 
		"Mo\u017eete li mi posuditi Va\u0161 telefon / mobitel?\r\n(MOH-zheh-teh lee mee poh-SOO-dee-tee vash teh-leh-FOHN/ MOH-bee-tehl)", "Dogodila se nesre\u0107a!\r\n(doh-GOH-dee-lah seh NEH-sreh-tchah)", 
		"Pozovite....\r\n(poh-ZOH-vee-teh)", "... doktora!\r\n(DOHK-toh-rah)", "...hitnu pomo\u0107\r\n(HEET-noo POH-moh-tch)", "Trebam lije\u010dni\u010dku pomo\u0107!\r\n(TREH-bahm lee-YEHCH-neech-koo POH-motch)", 
		"Ja sam bolestan(\u2642)/bolesna(\u2640)\r\n(yah sahm BOH-leh-stahn/BOH-leh-snah)", "Izgubio(\u2642)/izgubila(\u2640) sam se\r\n(ee-ZGOO-bee-oh/ee-ZGOO-bee-lah sahm seh)", 
		"Silovan(\u2642)/Silovana(\u2640) sam!\r\n(SEE-loh-vahn/SEE-loh-vah-nah sahm) ", "Gdje je WC?\r\n(gdyeh yeh ve-tseh?) "};
	
	//Sign Words and Croatian
	
	public static String[] signs = {"Open", "Closed", "Entrance", "Exit", "Push", "Pull", "Toilets", "Men", "Women", "Forbidden"};
	
	/**
	 * Ten sign words paired with signs. Index 6, "Toilets" as "WC", is the one entry with no line
	 * break or pronunciation, so code expecting a second line must handle a single-line value.
	 * Indexes 7 and 8 give the men's and women's signs, "Muški" and "Ženski".
	 */
	public static String[] signsCroatian = {"Otvoreno\n(OHT-voh-reh-noh)", "Zatvoreno\n(ZAHT-voh-reh-noh)", "Ulaz\n(OO-lahz)", "Izlaz\n(EEZ-lahz)", "Gurati\n(GOO-rah-tee)", "Povu\u0107i\n(poh-VOO-chee)", "WC",
		"Mu\u0161ki\n(MOO-shkee)", "\u017denski\n(ZHEN-skee)", "Zabranjen\n(ZAH-bra-nyen)"};

}
