/*
 * Builds and holds the app's in-memory help content and the state of its full-screen ads for the
 * whole process. On creation, the application subclass first fills three category lists, each
 * category owning an ordered list of topics made of a title and a body string. It then starts the
 * Mobile Ads SDK and begins loading one interstitial ad. The lists and the ad field are public,
 * and getInstance gives static access to the object. The ad getters both return null while
 * adsRemoved is true. Topics are attached to categories by list position, so the order of the
 * category adds and the topic blocks must stay in step.
 */
package net.obtetro.setupalexa.global;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.multidex.MultiDex;

import app.core.AppResources;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.core.App;
import billing.BillingManager;

import java.util.ArrayList;
import java.util.Random;

import net.obtetro.setupalexa.R;

/**
 * Android creates one Application object per process, so the public fields on this subclass act as
 * process-wide state. They are reset only when the process restarts or populateLists runs again.
 */
public class MyApp extends App {
    /**
     * Setup guide categories in insertion order, null until populateLists runs from onCreate.
     * Index 0 is device setup, 1 smart home, 2 linking a calling app, 3 computer, 4 calls and 5
     * messages. populateLists attaches topics by these indexes.
     */
    public ArrayList<Category> setupCategories;
    /**
     * Ten integration categories at indexes 0 through 9, each filled with numbered step topics.
     * Null until populateLists runs.
     */
    public ArrayList<Category> skillCategories;
    /**
     * Six menu entries holding only a name and an icon name. populateLists adds no topics to them,
     * so each of their topics lists stays empty.
     */
    public ArrayList<Category> menuCategories;

    // Ads
    public boolean adsRemoved = false;
    /**
     * Last interstitial ad delivered by the SDK callback. It stays null until a load succeeds and
     * is set back to null when a load fails. getInterstitialAd hands out this same object on every
     * call rather than a fresh one.
     */
    public InterstitialAd interstitialAd;

    /**
     * Returns the instance field inherited from App, cast to this subclass. A null field comes
     * back as null, and a field holding some other App type would throw ClassCastException. The
     * method is static and synchronized, so concurrent callers take turns on the class lock.
     */
    public static synchronized MyApp getInstance() {
        return (MyApp) instance;
    }

    /**
     * Runs before onCreate, when the application is first attached to its base context.
     * super.attachBaseContext must come first because it sets the base context that
     * MultiDex.install reads the application's files through; reversing the two would leave
     * install without a usable context.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Install the secondary dex files unless the VM already supports multidex
        Log.i("MultiDex", "Installing application");
        // Doing this here, ahead of onCreate, means classes kept in secondary dex files can be
        // loaded by the time onCreate builds the content and starts the ads and billing code.
        MultiDex.install(this);
    }

    /**
     * Non-static inner class, so every instance holds a reference to an enclosing MyApp and can
     * only be created through one. populateLists does this implicitly with this; code outside the
     * class would need myApp.new Category(...).
     */
    public class Category {
        public String name;
        public String iconName;
        /**
         * Topics in insertion order, starting empty; populateLists appends to it by category
         * index. The list is public and mutable, so any holder of the category can change its
         * contents.
         */
        public ArrayList<Topic> topics;

        /**
         * Stores both strings as given with no checks, so null or empty values are kept. The icon
         * name stays a plain string and no resource lookup is made here.
         */
        public Category(String name, String iconName) {
            this.name = name;
            this.iconName = iconName;
            topics = new ArrayList<>();
        }
    }

    /**
     * One help entry, a heading and a body. Like Category, it is an inner class tied to an
     * enclosing MyApp instance.
     */
    public class Topic {
        public String title;
        /**
         * Most bodies are HTML fragments using <br/>, <b> and &nbsp;. They only display as
         * intended through an HTML-aware renderer. Some skill bodies use "\n\n" for breaks
         * instead, and an HTML renderer turns those into plain spaces.
         */
        public String body;

        /**
         * Keeps both strings as passed without changing their case. populateLists uppercases most
         * titles before passing them in, so the stored casing is already final.
         */
        public Topic(String title, String body) {
            this.title = title;
            this.body = body;
        }
    }

    /**
     * Computes an anchored adaptive banner size for the activity's current orientation. The full
     * display width is converted from pixels to density-independent pixels because the SDK takes
     * the width in dp.
     */
    public AdSize getAdSize(Activity activity) {
        // Get ad size based on the device width in dp
        Display display = activity.getWindowManager().getDefaultDisplay();
        // getMetrics fills this fresh object in place. widthPixels follows the current
        // orientation, so portrait and landscape give different widths and different banner sizes.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Dividing by density converts pixels to dp, and the int cast truncates. A 1080-pixel-wide
        // screen at density 2.625 gives 411.43, stored as 411 dp.
        int adWidth = (int) (widthPixels / density);

        // The SDK chooses a height suited to that width and orientation. The returned size is not
        // cached, so each call recomputes it from the display.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Returns the cached interstitial ad, or null when ads are removed or no ad has loaded yet. A
     * null cache triggers a new load, but the load finishes later through a callback, so the call
     * that starts it still returns null and the ad only appears on a later call.
     */
    public InterstitialAd getInterstitialAd() {
        if (!(getInstance().adsRemoved)) {
            // If this is the first iteration, interstitialAd has null value.
            if (interstitialAd == null) {
                // A load starts only while the cache is null, so once an ad has loaded, every call
                // returns that object and no further load is started from here.
                loadInterstitialAd();
            }
            return interstitialAd;
        } else {
            return null;
        }
    }

    /**
     * Returns an ad only on a random share of calls, gating getInterstitialAd with a draw whose
     * odds come from two integer resources. When ads are removed, the && short-circuits and null
     * comes back without drawing.
     */
    public InterstitialAd getInterstitialAdRandomly() {
        // nextInt(max) yields 0 to max-1, and the ad is offered only when the draw equals the
        // ads_random_ok value. For example, with a max of 3 the draw is 0, 1 or 2, so matching one
        // gives one chance in three. A max of zero or less makes nextInt throw
        // IllegalArgumentException, and an ok value outside 0 to max-1 means no ad is ever
        // returned. A new Random is created on every call.
        if (!(getInstance().adsRemoved) && (
                new Random().nextInt(App.getInstance().getResources().getInteger(R.integer.ads_random_max)) == App.getInstance().getResources().getInteger(R.integer.ads_random_ok))
            ) {
            // Even a winning draw can still yield null, since getInterstitialAd returns null until
            // a load has completed.
            return getInterstitialAd();
        }
        return null;
    }

    /**
     * Builds all content from string literals. Each category must be added before any topic is
     * appended to it, and every get(i) below must match the position at which that category was
     * added. Inserting or moving a category shifts every later index and attaches topics to the
     * wrong group.
     */
    public final void populateLists() {
        // New lists are assigned rather than cleared. On a second call, any object that kept a
        // reference to an earlier list keeps the old content, while these fields point at the
        // rebuilt lists.
        setupCategories = new ArrayList<>();
        skillCategories = new ArrayList<>();
        menuCategories = new ArrayList<>();

        // Six setup categories, indexes 0 to 5. No topic is added to index 1 anywhere in this
        // method, so its list stays empty.
        setupCategories.add(new Category("Setup Device", "ic_config_setup_device"));
        setupCategories.add(new Category("Smart Home", "ic_config_smart_home"));
        setupCategories.add(new Category("Skype", "ic_config_skype"));
        setupCategories.add(new Category("Computer", "ic_config_computer"));
        setupCategories.add(new Category("Make Calls", "ic_config_make_calls"));
        setupCategories.add(new Category("Messages", "ic_config_messages"));

        // setup device
        setupCategories.get(0).topics.add(new Topic("Download the Alexa app and sign in".toUpperCase(),
                "Download the Alexa app and sign in.<br/><br/><b>Tip:</b>" +
                        "Before having the app set up, you should make sure you have the Alexa app available in your device’s app " +
                        "store with its latest version.<br/><br/>" +
                        "Once you get the free Alexa app, there are a variety of tasks that you can do, such as setting up " +
                        "your device, managing your alarms, music, shopping lists and many more. Here is the list of phones " +
                        "and tablets in which Alexa app is available:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;Fire OS 3.0 or higher<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;Android 5.1 or higher<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;iOS 10.0 or higher<br/><br/>" +
                        "Alexa app can be downloaded by going through simple steps. Firstly, go to the app store on your mobile device " +
                        "and search for \"Alexa app\". Next, you select the app and download it to your device."));
        // Titles in this group go through toUpperCase, which uses the default locale; on a
        // Turkish-locale device, for instance, a lowercase i becomes a dotted capital. Bodies mix
        // escaped straight quotes (\") with literal typographic quotes and apostrophes, so the
        // source must be compiled as UTF-8 for those characters to come out intact.
        setupCategories.get(0).topics.add(new Topic("Turn on Amazon Echo (2nd Generation)".toUpperCase(),
                "You have to make sure that Amazon Echo ( 2nd generation) is plugged with the power adapter and then a power outlet. " +
                        "When the process is completed, the light ring on Amazon Echo ( 2nd generation ) turns blue and then it changes " +
                        "to orange. Once you see the orange light, Amazon Echo (2nd generation) is ready for you to use."));
        // A topic with the same title is also added under index 5. The two are separate objects
        // with different bodies, so editing one leaves the other unchanged.
        setupCategories.get(0).topics.add(new Topic("Drop In".toUpperCase(),
                "Another feature of Echo Show that can be mentioned is Drop In. video calling is said to be the most common feature " +
                        "you will use but Drop In can easily help you to check in with elderly relatives, announce family members when dinner " +
                        "is ready of it can help to check camera in the nursery. It means that accessing the camera on another Echo Show " +
                        "will save you from the trouble of calling someone else.<br/><br/>" +
                        "The Echo Show devices that Drop In is available on can be selected by you and you can also choose which contacts " +
                        "you want to use Drop in with. Besides, you have the option of not allowing anyone to access."));
        // An HTML renderer collapses runs of ordinary whitespace, so the paragraph breaks in these
        // bodies exist only because of the <br/> tags. Removing them would merge the paragraphs
        // into one block.
        setupCategories.get(0).topics.add(new Topic("Connect Amazon Echo (2nd Generation) to a Wi-Fi network".toUpperCase(),
                "To connect Amazon Echo ( 1st generation) to Wi-Fi network, follow the instruction that you can find in the guided " +
                        "instructions available in the app.<br/><br/><b>Tip:</b>" +
                        "In case you have problem of connecting Amazon app ( 2nd generation ) to your wi-fi network, you should " +
                        "restart it by unplugging and replugging the device into a power outlet. If the trouble is not solved yet, " +
                        "you should have your Amazon Echo (2 nd generation) reset to the factory settings and have it reset up."));
        setupCategories.get(0).topics.add(new Topic("Talk to Alexa".toUpperCase(),
                "You can now use your Echo device.<br/><br/>" +
                        "Now your Echo device is ready for you to use. The very first step is saying the “ wake word” and start " +
                        "the conversation with Alexa in a natural way. Your device is supposed to respond to the wake word by " +
                        "default but it can be changed to your interest at any time. Follow these steps to manage the Wake Word " +
                        "in the Alexa app: Selecting the Devices icon, selecting your device, selecting Wake Word. Another way you " +
                        "can try is saying \"Change the Wake Word\""));
        // Last topic of index 0. Because add appends, the order of these statements is the order
        // of the topics in the list.
        setupCategories.get(0).topics.add(new Topic("Optional: Connect Amazon Echo (2nd Generation) to an External Speaker".toUpperCase(),
                "Although Amazon Echo ( 2nd Generation) is attached with a speaker, it can be connected with an external speakers " +
                        "via an audio cable or through Bluetooth. The audio cable is sold separately."));

        // connect Alexa with Skype
        setupCategories.get(2).topics.add(new Topic("STEP 1", "Download Alexa app and Skype newest version"));
        // Index 2 holds five steps whose titles are literal "STEP n" strings, not counters. Adding
        // or removing a step means renumbering the later titles by hand. These titles skip
        // toUpperCase because they are already capitals.
        setupCategories.get(2).topics.add(new Topic("STEP 2", "Open the Alexa app and select the Menu."));
        setupCategories.get(2).topics.add(new Topic("STEP 3", "Select Communications, and then select Skype."));
        setupCategories.get(2).topics.add(new Topic("STEP 4", "Sign into Skype, and then follow the steps on the screen to link Skype to Alexa."));
        setupCategories.get(2).topics.add(new Topic("STEP 5", "You can make voice or video calls with Alexa by using your voice. For example, simply say \"Alexa, Skype mom.\" "));

        // turn on the computer
        setupCategories.get(3).topics.add(new Topic("Alexa for PC".toUpperCase(),
                "Currently, the only way to install Alexa for PC is having your desktops and notebooks supported by Windows 10. " +
                        "The app is either installed on the device in advance or offered while the initial setup process of the device is being conducted.<br/><br/>" +
                        "You can check whether your Windows 10 PC has been installed with Alexa by typing Alexa into the Windows search box. " +
                        "In case no result shows up, you are not supposed to despair because PC of Acer, Asus, HP and Lenovo are intended " +
                        "to be installed with Alexa like other devices of Windows 10.<br/><br/>" +
                        "If Alexa has already existed in you Windows 10 device or you have had it obtained, a set up process must be done before " +
                        "we start using it.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1. Select Start, then select the Alexa on Windows app.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2. Select Set up Amazon Alexa when the setup screen appears.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;3. Select Continue on the Terms and Conditions screen.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;4. Select the settings that you prefer, then select Finish Setup. " +
                        "In case you get confused about which setting you should choose, you should not be worried because these settings " +
                        "can be altered later to your request.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;5. Select Sign In to sign in to your Amazon account, or Create a New Amazon Account if you don’t have an account yet.<br/><br/>" +
                        "<b>Tip:</b>Once the initial login is completed, You will always have Alexa ready at hand on your computer.<br/><br/>" +
                        "There are 2 ways that can help you to get started with Alexa on PC. " +
                        "You can either start by using the Wake world ( “Alexa”, “Computer”,etc) followed by a command or click the icon of Alexa on Windows.<br/><br/>" +
                        "To get started with Alexa on PC, say the wake word which can be"));
        // Index 3 topics. Indented numbered steps begin with four &nbsp; entities each, which an
        // HTML renderer keeps as spaces instead of collapsing.
        setupCategories.get(3).topics.add(new Topic("Use Alexa as Your Computer Speaker".toUpperCase(),
                "If you are provided with an Echo device and a computer enabling Bluetooth, a pairing process can be " +
                        "conducted between these two and your Alexa device can be used as a speaker for your computer."));
        setupCategories.get(3).topics.add(new Topic("Pair a Windows PC with an Echo".toUpperCase(),
                "1. Log in to your Alexa account by going to alexa.amazon.com.<br/><br/>" +
                        "2. Select Settings in the left pane.<br/><br/>" +
                        "3. Choose your Echo in the list of devices.<br/><br/>" +
                        "4. Select Bluetooth<br/><br/>" +
                        "5. Select Pair a New Device; Alexa will search for available devices.<br/><br/>" +
                        "6. Go to your computer’s Search box, which may be in the Start menu.<br/><br/>" +
                        "7. Type Bluetooth and go to the Bluetooth Settings in System Settings.<br/><br/>" +
                        "8. Make sure Bluetooth is on and your computer is discoverable.<br/><br/>" +
                        "9. Select Add Bluetooth or Other Device; choose Bluetooth under Device Type.<br/><br/>" +
                        "10. Select your Echo in the list of devices and select Done. " +
                        "Your computer is now connected to your Echo as a speaker."));
        setupCategories.get(3).topics.add(new Topic("Pair an Echo with a Mac".toUpperCase(),
                "1. Log in to your Alexa account by going to alexa.amazon.com.<br/><br/>" +
                        "2. Select Settings in the left pane.<br/><br/>" +
                        "3. Choose your Echo in the list of devices.<br/><br/>" +
                        "4. Select Bluetooth.<br/><br/>" +
                        "5. Select Pair a New Device; Alexa will search for available devices.<br/><br/>" +
                        "6. Select the Bluetooth icon in the menu bar.<br/><br/>" +
                        "7. Choose Connect and follow the onscreen instructions to set up the device.<br/><br/>" +
                        "8. Choose Apple menu, select System Preferences, then Select Sound. <br/><br/>" +
                        "9. Select Output, then choose your Echo in the list of devices."));
        // This title and the next are passed without toUpperCase, so they are stored in mixed case
        // exactly as written.
        setupCategories.get(3).topics.add(new Topic("Turn on Your PC Using Alexa", "Although a computer whose power system is down cannot be turned on with an Alexa-enabled device, a computer in sleeping or hibernating process can be waken. " +
                "To make it happen, you need to enable Wake on LAN, set up an IFTTT recipe, and connect Tasker with IFTTT through an SMS, your Android device, and computer."));
        // The step numbers are part of the text and nothing in the code counts them. Reordering
        // steps means editing the digits as well.
        setupCategories.get(3).topics.add(new Topic("Enabling Wake on LAN", "1. Type Device Manager in the Start search box and press Enter.<br/><br/>" +
                "2. Double-click Network Adapters.<br/><br/>" +
                "3. Double-click the device name, go to the Power Management tab, then select all the check boxes.<br/><br/>" +
                "4. Go to the Advanced tab, select Wait for Link, then select On in the drop-down menu.<br/><br/>" +
                "5. Select Wake on Magic Packet, then select Enabled in the drop-down menu.<br/><br/>" +
                "6. Select OK."));
        setupCategories.get(3).topics.add(new Topic("Create an IFTTT Recipe".toUpperCase(),
                "1. Log in to IFTTT.<br/><br/>" +
                        "2. Select Search, then enter Alexa trigger pc.<br/><br/>" +
                        "3. Select the Alexa, Trigger PC On applet and enable it.<br/><br/>" +
                        "4. Enter the phrase you want to say to turn on your PC; " +
                        "type in your phone number and select Save."));
        // The dollar sign is an ordinary character in both a Java string literal and HTML, so it
        // needs no escaping here.
        setupCategories.get(3).topics.add(new Topic("Connect Tasker and IFTTT".toUpperCase(),
                "Install the Wake on LAN app and the Tasker app (currently $2.99) onto your Android device:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1. Connect your Android phone to the same network as your PC.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2. Open the Wake on LAN app and click the + in the lower right corner. Choose your computer from the list of devices.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;3. Open Tasker and go to the Tasks panel.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;4. Tap the + to add a new task and enter a name for the task.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;5. Tap the + again and choose Plugin. Tap Wake on LAN.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;6. Tap Edit and select your computer from the list of devices.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;7. Go to the Profiles panel, tap the +, then choose Event.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;8. Tap Phone, then Received Text.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;9. Tap Search to the right of Sender. Find and select your own contact info.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;10. Go back to the Profiles panel and tap PC On (Or WoL) from the drop-down list.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;11. Make sure the profile is toggled on and exit Tasker.<br/><br/>" +
                        "Once the setup process is done, you can give the command “ Alexa, trigger PC on” to wake your computer " +
                        "which is in sleeping or hibernating mode."));

        // calling
        setupCategories.get(4).topics.add(new Topic("Types of calls".toUpperCase(),
                "<b>Alexa-to-Alexa calling: </b>Make and receive calls between compatible Echo devices (or the Amazon Alexa app, more on that below). " +
                        "As long as the people from your contact list on phone have a compatible Echo device and sign up for Alexa Calling, " +
                        "you can reach them by calling with Alexa.<br/><br/>" +
                        "<b>Mobile or landline calling:</b> Calling with numbers from a compatible Echo device can be conducted in the US, Canada and Mexico. " +
                        "You can use Alexa to reach the numbers that have been saved to the contacts list of your mobile phone or you can speak out the number that you want to make a call with.<br/><br/>" +
                        "<b>Alexa app calling:</b> With your Android or IOS smartphone installed with Alexa, any calls that you wish to make to mobile " +
                        "or landline numbers in the US, Canada and Mexico can be done. This function allows you to call anyone from the contacts list " +
                        "of your phone as long as that person has the Alexa app or a compatible Echo device and has signed up for Alexa Calling and Messaging.<br/><br/>" +
                        "<b>International calls:</b> You can make and receive international calls between compatible Echo devices and the Amazon Alexa app as long as you " +
                        "can adapt to these 3 following conditions. The first condition is making sure the reaching contact is located in the area supporting Alexa Calling. " +
                        "The next one is the contact that you want to reach has signed up for Alexa Calling and Messaging. The final condition is that the reaching contact is " +
                        "in your contact list in the Amazon Alexa App."));
        // Index 4, the calls group. The order of the blocks among categories does not matter; what
        // matters is that each get(i) names the category added at position i.
        setupCategories.get(4).topics.add(new Topic("Sign up for Alexa Calling and Messaging".toUpperCase(),
                "To get started with Alexa Calling, you need to sign up for it:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1. Open the Amazon Alexa app (on your compatible iOS or Android phone).<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2. Open the Conversations tab from the bottom menu.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;3. Follow the on-screen instructions to enter and verify your phone information.<br/><br/>" +
                        "So, following the steps listed above, all you need to do is downloading the Amazon Alexa app, opening the app and selecting the Conversation icon " +
                        "on the home screen. Next, your name must be confirmed, access to contacts is enabled and the verification of your phone number is done through " +
                        "SMS. In order to find the people who you know and have the Amazon Alexa app with Alexa Calling enabled, Alexa will use the address book in " +
                        "your phone. As a result, you can call them that way, too.<br/><br/>" +
                        "With Alexa Calling, the process of adding or editing contacts can be done by updating your phone;s local address book and opening the Amazon " +
                        "Alexa app. In case the contacts you want to reach also use Alexa Calling, they will appear automatically in your “Contacts” list in the app, " +
                        "without making any changes to the names from your address book."));
        // The body is a concatenation of literals only, so the Java compiler folds it into one
        // constant string and the + operators cost nothing at run time. A single string constant
        // in a class file is limited to 65535 bytes of modified UTF-8, which bounds how long one
        // body can grow.
        setupCategories.get(4).topics.add(new Topic("Make and receive calls using Echo devices".toUpperCase(),
                "To start a call from a compatible Echo device, you just need to say out the name of the person or the contact to Alexa " +
                        "and it will make a call for you. Another way is dialing numbers in a direct way by saying each digit ( remember " +
                        "to include the area code) of the number you want to call. You should bear in mind that Alexa will use voice profiles " +
                        "to determine who is making a call, which means that when you have your own voice profile and it can be recognized by " +
                        "Alexa, your contacts list is automatically used.<br/><br/>" +
                        "Making a call to your contact can be done through the Alexa app by following these following steps which are " +
                        "selecting the Conversation icon on the home screen, tapping the Contact icon in the upper corner and tapping on " +
                        "a contact. After finishing these steps, you now can place your call. To make a call with your Echo, say out the " +
                        "command “ Alexa, call [ name of contact ]”. it is advisable that you say their name exactly how it shows up in your " +
                        "Alexa app. When the call reaches the person you want to contact, it will ring his/ her Alea app and Echo device.<br/><br/>" +
                        "All your incoming calls or messages are also put through to your Alexa app and Echo devices. This function allows " +
                        "your Echo devices to sound an alarm and your Alexa app to serve up a notification when a call comes. In case you " +
                        "want to answer the call, just say “Answer” or answer your phone to accept the call. If you do not want to pick up, " +
                        "you can say “Ignore” or ignore it from your phone. If you want to end a call, say “hang up” or tap the end button " +
                        "on your phone.<br/><br/>" +
                        "While a call is active, the lights on your Echo device will glow green.<br/><br/>" +
                        "Here are some Alexa commands you can say:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Make a call to another Echo device:</b> “Alexa, call (Corey)”.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Make a call to a mobile or landline number saved to your contacts:</b> “Alexa, call (John’s) mobile” or “Alexa, call (Chris) on his home phone” or “Alexa, call (Brandon) at work” or “Alexa, call (Mom’s) office”.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Dial a mobile or landline number:</b> \"Alexa, call [number]\".<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Control call volume:</b> “Alexa, turn the volume up / down.”<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Hang up / end the call:</b> “Alexa, hang up” or “Alexa, end call”.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Answer the call:</b> Just say, \"Answer.\"<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Ignore the call:</b> Just say, \"Ignore.”<br/><br/>" +
                        "For the time being, inbound calls from mobile or landline phones are not supported by Alexa. However, " +
                        "when an Alexa contact with a supported Echo device calls in, all your supported Echo devices will flash out " +
                        "green light and there will be an announcement form Alexa to let you know who is calling. If the device you are using " +
                        "Alexa app is attached with a screen, the contact card for the caller will pops up on the screen with Answer and Ignore " +
                        "options to select.<br/><br/>" +
                        "The green light is on whenever you are connected to a call, but in case another call comes in while you are on a call " +
                        "already, another supported device in your household will take the new call for you."));
        setupCategories.get(4).topics.add(new Topic("Make a call using the Amazon Alexa app".toUpperCase(),
                "1. Go to the \"Conversations\" menu in the Amazon Alexa app.<br/><br/>" +
                        "2. Select Conversations from the bottom navigation bar.<br/><br/>" +
                        "3. Select the Contacts icon to view your available Alexa-to-Alexa contacts.<br/><br/>" +
                        "4. Select the contact you want to reach and then select Call (the \"phone\" icon). " +
                        "If you're both using a device with a screen (like Echo Show or Echo Spot), you’ll see a Video icon you can select to start a video call.<br/><br/>" +
                        "5. To end the call, select the End button on-screen."));

        // messages
        setupCategories.get(5).topics.add(new Topic("Voice messages".toUpperCase(),
                "Voice message has a similar function with voicemails. To send the message with the Alexa app, " +
                        "select the conversation icon by picking an existing conversation or tapping the Start conversation " +
                        "icon in the corner of the Conversations screen. The next step is tapping the blue microphone button " +
                        "at the bottom of the screen to send a new voice message. The message will be transferred to your " +
                        "friend’s Alexa app and Echo device.<br/><br/>" +
                        "The command “Alexa, send [ name of the contact] a message” can be used to send a voice message with " +
                        "an Echo device. To access your voice message, go to the Conversations screen of the Alexa app or say " +
                        "to your Echo “Alexa, play my message”"));
        // Messages is the sixth category added above, index 5.
        setupCategories.get(5).topics.add(new Topic("Text messages".toUpperCase(),
                "To get a message sent with Alexa app, you may be suggested to follow these steps. Firstly, you " +
                        "select the Conversation icon, then pick a conversation that has already existed or you can " +
                        "tap the Start Conversation icon in the corner. Next, you can tap the keyboard button near " +
                        "the microphone at the bottom of the screen to send a new text message. The message will be " +
                        "transferred to the Alexa app on your friend’s device and a notification will pop up. Texts " +
                        "cannot be sent or received on Echo devices."));
        // Index 5 continues after the two topics above. With nine topics in total, it is the
        // largest setup group.
        setupCategories.get(5).topics.add(new Topic("Do not disturb".toUpperCase(),
                "Alexa can be blocked from alerting you when a call or message comes by turning on Do Not " +
                        "Disturb mode and saying out the command “ Alexa, don’t disturb me”. You can also " +
                        "schedule Do Not Disturb in the Alexa app ( Settings-> Select your device-> Do not " +
                        "Disturb-> Scheduled)<br/><br/>" +
                        "Alexa devices supplied by other manufacturers do not support Do Not Disturb mode."));
        setupCategories.get(5).topics.add(new Topic("Drop In".toUpperCase(),
                "Drop in is the feature that is supported by Echo Show. According to Amazon, video calling " +
                        "can be used in mót cases but with Drop in feature, you can have other functions such as " +
                        "checking in with an elderly relative, announcing the family know when dinner is ready, " +
                        "checking the camera system in the nursery. It means that instead of calling someone now, " +
                        "you can just simply access the camera on another Echo Show.<br/><br/>" +
                        "The Echo Show devices that Drop in is available can be chosen to your favourite. Besides, " +
                        "you can choose the contacts that you want to Drop in on. You have the option to not allow a " +
                        "person to Drop in."));
        // toUpperCase changes only letters, so the question mark and other punctuation in question
        // titles pass through unchanged.
        setupCategories.get(5).topics.add(new Topic("Is it possible to call landline numbers?".toUpperCase(),
                "Dialing landline numbers can be made by the function Alexa calling on the tablets as long as those tablets " +
                        "have connection with an Amazon Echo Connect accessory hub. You can call anyone in your contacts list " +
                        "without paying fee with the condition that that person has the Alexa app installed on his/her smartphone or tablet."));
        setupCategories.get(5).topics.add(new Topic("How does Echo Connect calling work?".toUpperCase(),
                "Amazon’s Echo Connect accessory can combine with a supported Echo device to help you make and receive phone " +
                        "calls through your home phone service. Even though you do not have to pay to place or receive a call " +
                        "with Echo Connect, you will still need to buy a home phone landline or VoIP package from your local " +
                        "telecom provider. Here is some information about the way the accessory works and what you need for its function."));
        setupCategories.get(5).topics.add(new Topic("What you need".toUpperCase(),
                "There are 3 things that are required for you to use the $35 Echo Connect to make and receive calls with your own " +
                        "home phone service. They are a phone landline or VolP, a compatible Echo device ( such as the Echo, Echo plus, " +
                        "Echo Dot, Echo spot or Echo Show) and the Amazon Alexa app on your mobile phone device ( it helps Alexa stay " +
                        "in sync with your phone’s address book, so that you can get the announcement when someone call you.)<br/><br/>" +
                        "<b>Note:</b> US is now the only country where Echo Connect is available."));
        setupCategories.get(5).topics.add(new Topic(" Set up Echo Connect".toUpperCase(),
                "You need a phone jack to connect Echo Connect with your phone line and then your contacts " +
                        "should be synced to the Amazon Alexa App on your phone. To simply order Alexa ( via your " +
                        "Echo device) to make a call to a contact or a number using your phone home service, You need " +
                        "to use the Amazon Alexa app to discover and set up your Echo Connect to your compatible Echo device:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;1. Open the Amazon Alexa app and sign up for Alexa Calling and Messaging.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;2. Turn on Echo Connect. First, plug the included power adapter into Echo Connect and then into a power outlet. " +
                        "The power LED light on the top will be solid when it has power.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;3. Connect Echo Connect to a phone jack. You need to plug one end of the included telephone cable into the back of the Echo Connect, " +
                        "and then plug the other end of the cable into a standard telephone jack (for landline phone service), " +
                        "or a Wi-Fi router (for digital phone service), or a analogue telephone adapter (for VoIP phone service).<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;4. If you want to share a phone jack between Echo Connect and a handset, use the included splitter. " +
                        "You can plug the splitter into your Echo Connect. One port of the splitter will connect to a phone jack (on the wall, " +
                        "VoIP adapter, or the router), and the remaining port will connect to your home phone.<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;5. Complete Wi-Fi setup in the Amazon Alexa app."));
        // Last setup topic. After this statement, every setup category except index 1 has at least
        // one topic.
        setupCategories.get(5).topics.add(new Topic("Make and receive calls with Echo Connect".toUpperCase(),
                "Any calls to anyone using your phone landline at home can be made with Echo Connect and a compatible Echo device. " +
                        "Echo Connect routes call through your number no matter itis landline or VoIP and it helps your friends and " +
                        "family recognize who is calling on their caller ID. Here comes a huge advantage which is that the contacts " +
                        "on your phone are synced with Alexa, so you will not have to search for a number stored on your phon’s address book.<br/><br/>" +
                        "All of your contacts are stored in Alexa’s memory as long as you are using the Amazon Alexa app. In addition, " +
                        "not only making calls but also receiving them is conducted through Echo Connect. Your home phone will ring when " +
                        "someone in your contact list calls you. Alexa will notify the person who is making a call and the light ring " +
                        "on your Echo device will turn green and a ringtone will sound out.<br/><br/>" +
                        "Here is the list of some commands you can try:<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Make call:</b> \"Alexa, call [contact name].\"<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Place call a contact's specific phone type (such as home, cell, and work):</b> \"Alexa, call John's cell phone.\"<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Call a phone number:</b> \"Alexa, call [number].\"<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Call 911 in the US:</b> \"Alexa, call 911.\"<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Answer the call:</b> Just say, \"Answer\" or \"Answer the phone\".<br/><br/>" +
                        "&nbsp;&nbsp;&nbsp;&nbsp;<b>Ignore the call:</b> Just say, \"Ignore.\""));

        // skills
        skillCategories.add(new Category("Connect with Spotify", "ic_spotify"));
        // Skill categories are added in this order so that indexes 0 through 9 used below line up
        // with them.
        skillCategories.add(new Category("Connect with Netflix", "ic_netflix"));
        skillCategories.add(new Category("Connect with Nest", "ic_nest"));
        skillCategories.add(new Category("Connect with Philips Hue", "ic_philip"));
        skillCategories.add(new Category("Connect with Wemo", "ic_wemo"));
        skillCategories.add(new Category("Connect with Youtube", "ic_youtube"));
        skillCategories.add(new Category("Connect with Ecobee", "ic_ecobee"));
        skillCategories.add(new Category("Connect with Geeni", "ic_geeni"));
        skillCategories.add(new Category("Connect with August", "ic_august"));
        // Tenth and last skill category, index 9.
        skillCategories.add(new Category("Connect with Honeywell", "ic_honeywell"));

        // spotify
        skillCategories.get(0).topics.add(new Topic("STEP 1", "Get address to the Alexa App through the link alexa.amazon.com or open the Alexa App on your mobile phone"));
        // Skill steps use the same literal "STEP n" titles as the setup steps, without
        // toUpperCase.
        skillCategories.get(0).topics.add(new Topic("STEP 2", "Select Music, Video and Book in the navigation menu"));
        skillCategories.get(0).topics.add(new Topic("STEP 3", "Under Music, select Spotify.\n\nIn case Spotify is not available, it can be that your Amazon account is registered outside the US. Alexa's Spotify integration is not available on a global scale yet"));
        skillCategories.get(0).topics.add(new Topic("STEP 4", "Follow the prompts to link your account.\n\nOnly one Spotify account can make a pair with per Amazon account, and thus per Alexa-enabled device."));

        // netflix
        skillCategories.get(1).topics.add(new Topic("STEP 1", "Choose the Setting section on Echo"));
        // Index 1 steps. Titles restart at STEP 1 in every category because each category keeps
        // its own topics list.
        skillCategories.get(1).topics.add(new Topic("STEP 2", "Select \"Legal and Compliance\""));
        skillCategories.get(1).topics.add(new Topic("STEP 3", "Click Amazon.com Privacy Notice under Legal and Compliance"));
        skillCategories.get(1).topics.add(new Topic("STEP 4", "The next step is clicking on \"Your Account\""));
        skillCategories.get(1).topics.add(new Topic("STEP 5", "After that step, you will be directed to Amazon Store again"));
        skillCategories.get(1).topics.add(new Topic("STEP 6", "Have a search for Google.com and open the site."));
        skillCategories.get(1).topics.add(new Topic("STEP 7", "Search for \"Search.Google.com\" and open it"));
        skillCategories.get(1).topics.add(new Topic("STEP 8", "Now all you need to do is to step down and click on \"Google Privacy Policy Link\""));
        skillCategories.get(1).topics.add(new Topic("STEP 9", "On the right top, click \"My account\" and then choose \"Search\" or you can try another way by directly clicking on \"Netflix\" icon\""));

        // nest
        skillCategories.get(2).topics.add(new Topic("STEP 1", "Have the nest hello doorbell installed and complete the setup process through the nest app."));
        // Index 2 runs to STEP 10. Sorting by title as text would place STEP 10 before STEP 2,
        // while the list order keeps them as written.
        skillCategories.get(2).topics.add(new Topic("STEP 2", "Open the Amazon Alexa app on your phone."));
        skillCategories.get(2).topics.add(new Topic("STEP 3", "Click the menu that you can find on the top left of the screen"));
        skillCategories.get(2).topics.add(new Topic("STEP 4", "Among several different options that you may find, choose the \"skills\" tab in the menu."));
        skillCategories.get(2).topics.add(new Topic("STEP 5", "This will direct you to the Alexa skills store, Alexa skills can be considered as \"apps\" for your Amazon Alexa devices. You can find a search bar at the top of the screen. Enter \"nest\" into the search bar and you can see 2 \"Skills\" popping up."));
        skillCategories.get(2).topics.add(new Topic("STEP 6", "Select the \"Nest Camera\" Skill"));
        skillCategories.get(2).topics.add(new Topic("STEP 7", "Click Enable"));
        skillCategories.get(2).topics.add(new Topic("STEP 8", "Enter your Nest account username and password."));
        skillCategories.get(2).topics.add(new Topic("STEP 9", "Once that step is finished, there is a link to connect the skill to the nest hello. In case you are asked to discover devices by Alexa, all you need to do is to click Yes. If there is no request from Alexa that asks you to discover devices, you should go back to the main Amazon Alexa home screen. Click on the menu that can be found at the upper left and click on \"Smart Home\" within the menu."));
        skillCategories.get(2).topics.add(new Topic("STEP 10", "When in the smart home menu, click on the \"+ Add Device\" button if you do not see your doorbell showing up at the list of available devices. A camera logo whose shape is like a circle with one leg represents for the doorbell. In case your camera is not already ready in the smart home device, click \"+ Add Device\" button. If the doorbell is ready, it will show up in the smart home devices your nest hello smart video doorbell is connected to your Amazon Alexa Show or Spot."));

        // philips
        skillCategories.get(3).topics.add(new Topic("1. SET UP THE AMAZON ECHO", "Plug in the Amazon Echo to a power outlet and download the Amazon Alexa app on your phone. Name your device, especially if you have multiple Echos in the house. Make sure the Echo is located somewhere convenient for you to control it with your voice."));
        // Index 3 titles carry their own number and a heading, already in capitals, instead of the
        // "STEP n" pattern used by the other skill categories.
        skillCategories.get(3).topics.add(new Topic("2. PLUG THE PHILIPS HUE BRIDGE INTO YOUR WIFI ROUTER", "The Philips Hue bridge is the hub that connects all of the smart light bulbs to your WiFi. All you need to do is plug it into your router with an enthernet cable, which comes included in the kit."));
        skillCategories.get(3).topics.add(new Topic("3. SCREW IN THE PHILIPS HUE LIGHT BULBS", "Install the Philips Hue light bulbs into fixtures that you want to add to the connected system."));
        skillCategories.get(3).topics.add(new Topic("4. INSTALL THE DIMMER SWITCH", "This dimmer switch mounts onto your wall with adhesive and looks like a normal light switch. But it's also magnetic, so you can remove it and carry it around the house with you and use it like a remote."));
        skillCategories.get(3).topics.add(new Topic("5. DOWNLOAD THE APP AND SET THE MOOD", "The Philips Hue app comes with fun pre-set lighting scenes such as \"Savanna Sunset\" and \"Tropical Twilight\". You can play arround with these settings or create your own colors and moods. Better yet, you can just shout to Alexa and control the lights with your voice."));

        // wemo
        skillCategories.get(4).topics.add(new Topic("STEP 1", "Plug in the WeMo device. In this case, it's the WeMo Mini smart plug. If it's getting power, the small LED above the circular button should start blinking white and amber."));
        // Index 4 has fifteen steps, the most of any skill category.
        skillCategories.get(4).topics.add(new Topic("STEP 2", "Open the WeMo app, and select WeMo Setup Instructions."));
        skillCategories.get(4).topics.add(new Topic("STEP 3", "Select the type of WeMo device you're setting up."));
        skillCategories.get(4).topics.add(new Topic("STEP 4", "Connect to the WeMo device's Wi-Fi signal. In this example, we're using an iPhone, so you would go to Settings>Wi-Fi."));
        skillCategories.get(4).topics.add(new Topic("STEP 5", "Go back to the WeMo app, and name your device. This step is optional, but if you have more than one plug, you may want to give them specific names, to make it easier to identify them."));
        skillCategories.get(4).topics.add(new Topic("STEP 6", "Your device should now be listed in the Devices tab of the WeMo app. Here, you can turn it on and off, and set up schedules for when it should do so automatically. You can do this by selecting the Rules icon at the bottom."));
        skillCategories.get(4).topics.add(new Topic("STEP 7", "Select the More tab, and then select Connect to Alexa."));
        skillCategories.get(4).topics.add(new Topic("STEP 8", "Press the Open Alexa button. This should either open the Alexa app on your smartphone (if you have it installed) or take you to the app store."));
        skillCategories.get(4).topics.add(new Topic("STEP 9", "Enable the WeMo skill in the Alexa app. You may have to search for the skill first; simply select \"Skills\" in the left-hand menu, and search for WeMo."));
        skillCategories.get(4).topics.add(new Topic("STEP 10", "Verify the connection; press the Ready to Verify button."));
        skillCategories.get(4).topics.add(new Topic("STEP 11", "Turn your WeMo device on or off; this helps Alexa identify your devices."));
        skillCategories.get(4).topics.add(new Topic("STEP 12", "Confirm that you're turned your WeMo device on or off in the Alexa app."));
        skillCategories.get(4).topics.add(new Topic("STEP 13", "Alexa will now automatically discover all smart home devices in your network."));
        skillCategories.get(4).topics.add(new Topic("STEP 14", "A list of smart home devices will appear (if not, select Smart Home from the Alexa app's left-hand menu); scroll down until you find the WeMo device you've installed."));
        skillCategories.get(4).topics.add(new Topic("STEP 15", "Select the WeMo device to control it. Now, you can either use the WeMo app, the Alexa app, or say \"Alexa, turn my WeMo Mini on\" or \"Alexa, turn my WeMo Mini off.\""));

        // youtube
        skillCategories.get(5).topics.add(new Topic("STEP 1", "Use capable device that can connect to Youtube (such as an Android phone or tablet, iPod, iPhone, iPad) and connect it to your Echo Dot via Bluetooth"));
        skillCategories.get(5).topics.add(new Topic("STEP 2", "Use voice and Google on Android to control the Youtube-capable device. You can conduct and process by saying \"OK, Google-search for Crush on YouTube\" or asking Siri for iOS devices by saying \"Siri-search for Crush on YouTube\""));
        skillCategories.get(5).topics.add(new Topic("STEP 3", "You can control some basic functions of YouTube by using Alexa to give out some commands, such as \"Alexa, pause\", \"Alexa volume up/down\""));

        // ecobee
        skillCategories.get(6).topics.add(new Topic("STEP 1", "Use your Alexa app account to login"));
        skillCategories.get(6).topics.add(new Topic("STEP 2", "Select Smart Home shown in the menu options"));
        skillCategories.get(6).topics.add(new Topic("STEP 3", "Click on Get More Smart Home Skills."));
        skillCategories.get(6).topics.add(new Topic("STEP 4", "Search for ecobee"));
        skillCategories.get(6).topics.add(new Topic("STEP 5", "Select enable"));
        skillCategories.get(6).topics.add(new Topic("STEP 6", "Provide all of your necessary information for logging in to be a linked to your account."));
        skillCategories.get(6).topics.add(new Topic("STEP 7", "Select Accept section that can be seen under the Authorized App Screen"));
        skillCategories.get(6).topics.add(new Topic("STEP 8", "You have now completed your process to be linked!"));
        skillCategories.get(6).topics.add(new Topic("STEP 9", "Come back to Alexa app, and select discover devices."));

        // geeni
        skillCategories.get(7).topics.add(new Topic("STEP 1", "Seach for Amazon Alexa app on Amazon market, Google Play or iOS App Store and download it. Register in Alexa and login intro app. After you finish the logging in process, go to skills in the menu."));
        skillCategories.get(7).topics.add(new Topic("STEP 2", "Search for Geeni then tap Enable."));
        skillCategories.get(7).topics.add(new Topic("STEP 3", "Input your Geeni account username and password."));
        skillCategories.get(7).topics.add(new Topic("STEP 4", "Select discover devices. It will take a few second for your Geeni devices to be displayed under smart home in the Alexa app."));

        // august
        skillCategories.get(8).topics.add(new Topic("STEP 1", "Choose the Alexa navigation menu and head to Skills."));
        skillCategories.get(8).topics.add(new Topic("STEP 2", "Search for \"august\"."));
        skillCategories.get(8).topics.add(new Topic("STEP 3", "Select August Home which is shown by red icon."));
        skillCategories.get(8).topics.add(new Topic("STEP 4", "Activate the Skill by logging in with your August account information."));
        skillCategories.get(8).topics.add(new Topic("STEP 5", "In case you want to use with unlock function, a PIN code must be set while linking your August account to Alexa."));

        // honeywell
        skillCategories.get(9).topics.add(new Topic("STEP 1", "Open the Alexa app installed on your phone"));
        // Index 9 gets seven steps, ending the skill content.
        skillCategories.get(9).topics.add(new Topic("STEP 2", "Tap the menu button and pick out Smart Home from provided list"));
        skillCategories.get(9).topics.add(new Topic("STEP 3", "Keep swiping down until you see Get More Smart Home Skills and tap on the arrow"));
        skillCategories.get(9).topics.add(new Topic("STEP 4", "In the search box, type \"Honeywell\" and choose the first result to show up with the Ecobee logo"));
        skillCategories.get(9).topics.add(new Topic("STEP 5", "Tap Enable Skill"));
        skillCategories.get(9).topics.add(new Topic("STEP 6", "Log in to your Honeywell account"));
        skillCategories.get(9).topics.add(new Topic("STEP 7", "Select Accept"));

        // Menu
        menuCategories.add(new Category("Configure", "ic_configure"));
        // Menu entries 1 to 5 follow the entry at index 0. As with the other lists, only insertion
        // order fixes their positions, so any code acting on a menu entry by index depends on this
        // order.
        menuCategories.add(new Category("Remove Adverts", "ic_trash"));
        menuCategories.add(new Category("Share this App", "ic_share_app"));
        menuCategories.add(new Category("Review this App", "ic_rating"));
        menuCategories.add(new Category("Privacy Policy", "ic_privacy_policy"));
        // After this statement all three lists are complete. Nothing in this method reads
        // adsRemoved, so the remove-adverts entry is added whether or not ads are already removed.
        menuCategories.add(new Category("Term of Service", "ic_termofservice"));
    }

    /**
     * Starts an asynchronous load of one interstitial ad, using the ad unit ID from the
     * admob_popup string resource and a default request. It returns at once; the field changes
     * only when the SDK calls back, so a caller cannot read a new ad right after this call.
     */
    public void loadInterstitialAd() {

        // The application object is passed as the context, so the load is not tied to any
        // activity's lifetime.
        InterstitialAd.load(this, AppResources.getString(R.string.admob_popup), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorObj) {
                // A failure clears the field and discards any earlier ad, so the next
                // getInterstitialAd call finds null and starts another load, unless ads are
                // removed.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd2) {
                // The parameter's name differs from the field's, so this assignment writes the
                // outer MyApp field rather than a local variable.
                interstitialAd = interstitialAd2;
            }
        });
    }

    @Override
    public void onCreate() {
        // super.onCreate runs first so that whatever App does at creation happens before any
        // content or ads depend on it.
        super.onCreate();
        // Content is built before the ad and billing calls. Activities start only after
        // Application.onCreate returns, so the lists are filled before any screen runs.
        populateLists();

        // No completion listener is passed, so the ad load below does not wait for initialization
        // to finish. BillingManager.getInstance is called last and its result is discarded, so
        // that call matters only for whatever obtaining the instance does at startup.
        MobileAds.initialize(this);

        // load the ad
        loadInterstitialAd();

        // Billing
        BillingManager.getInstance();
    }

}
