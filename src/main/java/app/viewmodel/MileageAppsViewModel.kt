/*
 * Supplies a fixed list of 32 AppInfo entries to observers through LiveData. The list is built
 * once in the constructor and stored in a private MutableLiveData, and callers reach that same
 * holder only through the read-only apps property. Each entry gets an image URL, a title, a
 * package string and the literal false as its fourth argument, so nothing here reads device state.
 * No method changes the list after construction, so observers receive this one value for as long
 * as the ViewModel lives.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.model.AppInfo

/**
 * Takes the Application only to pass it to AndroidViewModel; nothing in this class reads it.
 * ViewModel instances obtained through a ViewModelProvider are kept across configuration changes
 * of their owner, so the list built below is made once per ViewModelStore, not once per screen
 * rotation.
 */
class MileageAppsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Private writable holder. Only this class can replace the list, and no method does so after
     * init, so its value stays the one set below. A MutableLiveData created with no argument
     * starts with no value; the init block fills it at once, so reading apps never gives null once
     * construction has finished.
     */
    private val mutableApps = MutableLiveData<ArrayList<AppInfo>>()
    /**
     * A read-only view over the very same object as mutableApps, not a copy, so observers of apps
     * see every value set on mutableApps. The element type is still a mutable ArrayList, and
     * editing that list in place does not notify observers, because LiveData only dispatches on
     * setValue or postValue. To change what observers see, assign a new list through mutableApps
     * instead.
     */
    val apps: LiveData<ArrayList<AppInfo>> = mutableApps

    /**
     * Runs once during construction, before any caller can obtain apps. The holder therefore
     * already has a value when the first observer attaches, and that observer receives it as soon
     * as it becomes active rather than waiting for an update.
     */
    init {
        // Assigning value calls setValue, which LiveData allows only on the main thread and
        // rejects with an exception elsewhere, so this ViewModel must be constructed on the main
        // thread. The arguments to arrayListOf fix the list order: the first AppInfo written here
        // is index 0 and the last of the 32 is index 31, so inserting or moving an entry shifts
        // the positions of those after it. Every entry passes false as its fourth argument, unlike
        // the speed camera list, which asks AppUtils for each package. Image URLs are passed only
        // as strings; nothing here fetches or checks them.
        mutableApps.value = arrayListOf(
                AppInfo(
                        "https://lh3.googleusercontent.com/zsANDF88vIYV3XSin0dwHTjog00s0Guj-4MKGsai1GN5BXx9vAiTyu6HnijtZg2yQg=s360-rw",
                        "GPS Vehicle Tracker - EverTrack",
                        "com.corvusgps.evertrack",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/8jApOgRZM8N-bM5EA3v4yVFDpZ_OqvfaC48X5JPnXLgU0JJRxubXHvFxJXhfuNojsd8=s360-rw",
                        "Watch my Mileage",
                        "com.apgsolutionsllc.APGSOLUTIONSLLC0001",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/TdVHq49D9QhklGk8rJh0acbYJKl6V7iFHLMxtClKHicvwM2M5RSjtu3ED4yyAICQKhE=s360-rw",
                        "Geo Tracker - GPS tracker",
                        "com.geodevstudio.geotracker",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/aXw2aQHWlTHx_01anD4i-hebiDW5zwqXsCFG7jqrIUYs2z41XoqUCnha5JSegvP3p2mW=s360-rw",
                        "Mileage Tracker",
                        "com.blujit.mileagetracker",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/EoHWE65_eb9e6YLGEYk0qj8le-Rk3C0EnYqyPgaMs4X7ZsiMC5IQENXhsIAnyC3Zng=s360-rw",
                        "Speedometer - Odometer, Travel Counter",
                        "gps.speedometer.digihud.odometer",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/MY3N2TCJPXJRWKx8dU8gs7YCCIO4uXHUR_tpBsCmzFQ9pEkeGPwM8he6HUtf8DSRPHA=s360-rw",
                        "FillUp - Fuel Log",
                        "com.github.wdkapps.fillup",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/xB4snDiOCJgsAW7AoFMciChRzh-A7isMW-D0HwZMFVsdPcNgc3mPIIjKT-UgOfdy3Q=s360-rw",
                        "Mileage Calculator",
                        "sampledevAndroidev.mileagecalculator",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/0s4USLwwil6EUKqCfK03jYOIa_S6ePh9fCQzuumByabJ1ivr9Qy4twx7xdrogIOfXx4=s360-rw",
                        "GPS Mileage & Vehicle Fleet Tracking",
                        "com.workinfield",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/yKLin97DsgTRW4qhCu0VTobd9SOC8bFvelAb0YjT1xiljM1G23TSE0X9SPyZCb8GWWE=s360-rw",
                        "Logbook - TripTracker",
                        "com.sourcecastle.freelogbook",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/9O9gsdx0c2SSDhF4Xa5vtwBl_Np86-z8j2VEVD2i6l-sAwE4NAvQBYoROKjYbvnkW6g=s360-rw",
                        "Drivvo - Vehicle Management",
                        "br.com.sampledev.samplecar",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/s7NuZFBGyaw1XiUPQ0gRG7yZGGS0H4yclfKCGU_ntIHp3PlqYuAaUFWLzaZDX58SzZ3w=s360-rw",
                        "TaxMileage - GPS Mile Tracker",
                        "com.a2s.taxmileage",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/rZMq-IX0ZW1rHrWaob31TZf5hNFcU69TMXnOlRh17iBQ2chyjp0lTZ0RR_IPylCcZZ0=s360-rw",
                        "Tour: Automatic Mileage Log",
                        "com.troii.tour",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/Sq4QRsJN83XunPVEpouRBQQnUFvp83GHhuRsXT-497D3xOuBt06M4v16vonPJ3hbnXk=s360-rw",
                        "Mileage Calculator - Fuel Calculator - Travel Cost",
                        "com.kputsoftware.mileagecalculator",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/js-iFD13Ak_1Gqt64FXzgWLsr4VwlboL4r3AnA-EToZZtQiddtTKBcQDp52QGEhU-YI=s360-rw",
                        "TankFull - Car Mileage Log",
                        "in.celeber.www.tankfull",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/8Z3JdTkfQEoRE-MVxWd4z-UAc7s4ysGTnD5mI9HKxQAoe6Er5Q3IaiTm079yxkchOQ=s360-rw",
                        "Mileage",
                        "com.sampleauthor.mileage",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/bAQDD0N8mklt5Iuk4BVkJwpE4jDz00yI8P_9YNQjPrOOnhQyDnsUwUlQxPffjpZlMcjU=s360-rw",
                        "MyRideTrac - Mileage Tracker",
                        "com.myridetrac.app",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/j2kCJdaYztc9wXMy0PvDwBBINAZIAPxhnaHeQ_HqbCK0D8kUHVQS7ZHPMR8TaWUKUEo=s360-rw",
                        "Fuelio: Fuel and Fees",
                        "com.fueliodev.fuelio",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/1diEAJEBvTH8Gg7MYK_NtWSnR8I-ewRcvXstOdWt2bPMiaPh85vFohlWAMpO2IWXVpw=s360-rw",
                        "Automatic GPS Vehicle Tracker for Businesses",
                        "com.nomanprojects.mycartracks",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/W8I7cYTYILsP8g5zrCM_bZYuXx1r9jYkMFzUbxhNLyvxM3qCwvSXm7JlmquViiqeVlc=s360-rw",
                        "Running Distance Tracker +",
                        "com.fitness22.running",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/ucJtWW5FFFGh_dPhJAW0FmdsaSUCjA9xx-7JP5LS2ZJ5WCQ4qRnsHERxjy_hJHGNiWA=s360-rw",
                        "TripTagger Mileage Tracker GPS",
                        "com.triptagger",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/lbVGUMmkR1JjtUR9HED0ZvSikK7k10FDdhOQdb82Hvzv0xmyXVeAzaghfS77UMU5cg=s360-rw",
                        "QuickBooks Accounting: Invoicing & Expense Tracker",
                        "com.intuit.quickbooks",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/ttkNJJJHIFH_ncY9OLkIxSuUztYv_6jnJ_sdXqQKBNb2yRDWp-aK4K2tX5gLLcjOpPs=s360-rw",
                        "Mileage Track",
                        "com.themilesconsultancy.tmcapp",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/C4DQkDpc9Y0Dy718ftFLlbm14YNAfgV-jioJgIN2VHQuasvlr-RZKcJ1igT3WwyfzQ=s360-rw",
                        "GasLog - Gas Mileage Tracker",
                        "com.themilesconsultancy.tmcapp",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/WY5XQUhkS5ugOkwgKeGXuJpBgzhOF4_dspVMLeWyWo2p4PQ9GIEKD_PBxRRluCVldXo=s360-rw",
                        "Psngr - Mileage tracker",
                        "nl.hgrams.passenger",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/cuJN92G0pR7MPngustaFm7qRWkfoigEJf3OiZMjkr9pv3mNVvSeuTn2V6_ryCD7ybZQA=s360-rw",
                        "Simply Auto - car maintenance",
                        "mrigapps.andriod.fuelcons",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/BB6oT_MLT2uA1If8f7eE59BLIx6FQarCU44rVpGxF6KGNo3XH3Vtm1f61ZvVYJE5ew=s360-rw",
                        "Car Fuel Log - Mileage tracker",
                        "com.fuellogdev.carfuellog",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/ZB9wWOdlu3T9fQlCRc9qf2YpvS2dWYqMFZhx46_7X_GjmiEEBf-8XBD9LK9oXJqjYMg=s360-rw",
                        "MileCatcher - Automatic Mileage Tracker Logbook",
                        "com.milecatcher.milecatcher",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/WjnZ7vNkkbVxHK5se-1jToKMKhUNFsmMkMIAZ4ZV3YtfNhyQof3LEMzhOkzKdeRRnrw=s360-rw",
                        "Simple Mileage Tracker - A Better Mileage Tracker",
                        "com.sherpashare.simple",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/KGpOQrjltIIoZbcgQmLdhJrhdy5fFHDWjPab4uN0XM2mO8m7zZEBLVMrCNyWcgrNVBA=s360-rw",
                        "Motorcycle Fuel Log - Mileage tracker",
                        "com.fuellogdev.motorcyclefuellogfree",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/jlOshA75sRqQVyAstJOur449aQTkFTCJhcUrNrbEmks5kDK0MzhM50J6OOuiINws9w=s360-rw",
                        "Mileage Tracker on Autopilot by Driversnote",
                        "com.driversnote.driversnote",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/w1lhVenjMQu3WlsQL0pf6y5bRoLHg5n8V5YL5ohuEzpvUL27nVpw12ygd4Hs6IodY2E=s360-rw",
                        "Vehicle Tracking, Income Expense, Fuel Consumption Calculation",
                        "pl.motologdev.motolog",
                        false
                ),
                AppInfo(
                        "https://lh3.googleusercontent.com/n69vtgHTmsQN7eIaIdbOQ6ssKB4iGPbGu_U-Lhe08DYV8Wf-B8c3z3X7ksCNN0gA_Y4=s360-rw",
                        "TripLog Mileage Expense Tracker",
                        "com.bizlog.triplog",
                        false
                )
        )
    }
}
