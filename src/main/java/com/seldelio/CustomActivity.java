/*
 * Bridges a Unity game to Android. Static methods act through the mActivity set in onCreate, and
 * instance methods act through the Unity activity that getActivity finds by reflection. Results
 * return by UnitySendMessage, either straight to NativeCallBackRecvConter or to GameMain through
 * callUnity. Image picking is a chain: OpenGallery or TakePhoto stores target paths in BitmapUtils
 * and the "hd" preferences and starts an external activity. onActivityResult then reloads the
 * paths, may crop through StartPhotoZoom, and copies or saves the file before reporting its path.
 * Permission requests use code 0, whose answers become microphone and storage callbacks.
 */
package com.seldelio;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.melveza.secsdk.YS;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each lifecycle override calls super first, so the Unity player keeps its own handling before the
 * logging here.
 */
public class CustomActivity extends UnityPlayerActivity {
    /**
     * StartCheckerService writes this public static text before it starts MyService; being static,
     * it is shared by every class in the process.
     */
    public static String ServiceTitle = "";
    public static String ServiceContent = "";


    public static final String Untiy_FAG = "Unity_Tag";
    /**
     * Cached result of getActivity. It stays null until the reflection lookup succeeds and is
     * never refreshed after that.
     */
    private Activity _unityActivity;
    /**
     * Request code for a gallery pick without cropping; onActivityResult copies the chosen file to
     * the stored user picture path.
     */
    private static final int PHOTO_REQUEST_CODE = 1;
    public static final String IMAGE_UNSPECIFIED = "image/*";

    // 返回码
    public final static int NONE = 0;
    public final static int CAMERA_OK = 1;
    public final static int STORAGE_OK = 2;
    public final static int PHOTOHRAPH = 2;
    public final static int PHOTORESOULT = 3;
    public final static int ZOOMPIC = 4;
    public final static int SYSTEMSHARE = 4;
    /**
     * Permissions last handed over by unityRequestPermission or CheckAudioPermission, read by
     * checkPermission and startRequestPermission. It starts empty, so a check before any handover
     * returns 1.
     */
    private String[] permissions = new String[]{};
    /**
     * Set by Unity through unityRequestPermission, and by onRequestPermissionsResult when the
     * microphone was denied without rationale; while it is true, checkPermission answers 5 instead
     * of asking.
     */
    private boolean isForbid = false;
    /**
     * When true, checkPermission only reports a missing permission with 0 and never shows the
     * system dialog.
     */
    private boolean isCheck=false;

    public Context mContext=null;


   /**
    * Set in onCreate. The static share, chat, service, deep-link and install helpers dereference
    * it, so they need onCreate to have run first.
    */
   public static Activity mActivity;
   private static final String appid = "default";


    /**
     * Refreshes the context on the ChatRoomUtils singleton before each call, as InitChatSDK and
     * OpenChatSDK also do.
     */
    public static void CloseChatSDK()
    {
        ChatRoomUtils.Instance().SetContext(mActivity);
        ChatRoomUtils.Instance().CloseChatSDK();
    }

    /**
     * Shares url as plain text. When the com.facebook.katana package can receive the send, the
     * intent goes to a fixed composer activity of it; otherwise a web sharer page is opened
     * instead. Any exception reaches Unity as code "101".
     */
    public static void FaceBookShareLink(String url)
    {
        Log.d(Untiy_FAG, "startshare-----------url:"+url);
        try
        {
            Intent intent=  new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);

            PackageManager pm = mActivity.getPackageManager();
            // Lists every activity that accepts a plain-text send, so the loop below finds the
            // package only if it can take this exact intent.
            List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
            boolean isFacebookFound = false;
            for (final ResolveInfo app : activityList) {
             if ((app.activityInfo.packageName).toLowerCase().startsWith("com.facebook.katana")) {
                   intent.setClassName(app.activityInfo.packageName, "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias");
                    isFacebookFound = true;
                  break;
             }
            }
            // Without a matching receiver, the send intent is replaced by a browser view of the
            // sharer page, with url appended to its u parameter.
            if (!isFacebookFound) {
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
             intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            }

            // startActivity throws ActivityNotFoundException when nothing handles the intent, and
            // the catch below reports that as "101".
            mActivity.startActivity(intent);
        }
        catch (Exception e)
        {
            Log.d(CustomActivity.Untiy_FAG, "Exception-----------Exception:"+e);
            UnityPlayer.UnitySendMessage("NativeCallBackRecvConter", "OnRecvNativeCallBack", "101");
        }
    }

    /**
     * Passes the service id, app id, key and domain straight to ChatRoomUtils after setting its
     * context.
     */
    public static void InitChatSDK(int serviceid, String inappid,String inkey,String domain)
    {
        ChatRoomUtils.Instance().SetContext(mActivity);
        ChatRoomUtils.Instance().InitChatSDK(serviceid,inappid,inkey,domain);
    }



    public static void JumpFaceBookHome() {
        try
        {
            Intent intent =new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(CustomActivity.getFacebookPageURL(mActivity)));
            mActivity.startActivity(intent);
        }
        catch (Exception e)
        {
            Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplegame"));
            mActivity.startActivity(intent2);
        }
    }

    /**
     * Shares the image file at path url through a chooser titled titleInfo. A non-empty
     * appBundleName limits targets to that package, and a non-empty targetName as well pins one
     * activity in it. Exceptions reach Unity as "101".
     */
    public static void NativeSystemShareImage(String url,String appBundleName,String targetName,String titleInfo)
    {
        Log.d(Untiy_FAG, "startshare-----------url:"+url);
        Log.d(Untiy_FAG, "appBundleName-----------appBundleName:"+appBundleName);
        Log.d(Untiy_FAG, "targetName-----------targetName:"+targetName);
        try
        {
            Intent intent = new Intent(Intent.ACTION_SEND);
            File file = new File(url);
            // getUriForFile gives a FileProvider content URI on Android N and later, and a file
            // URI below that.
            Uri uri = getUriForFile(file);
            if(appBundleName!=null&&!appBundleName.equals(""))
            {
                intent.setPackage(appBundleName);
                if(targetName!=null&&!targetName.equals(""))
                {
                    // With both names set, the intent addresses exactly that activity of the
                    // package.
                    ComponentName comp = new ComponentName(appBundleName,targetName);
                    intent.setComponent(comp);
                }

            }


            intent.setAction(Intent.ACTION_SEND);
            intent.setType(IMAGE_UNSPECIFIED);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            mActivity.startActivity(Intent.createChooser(intent, titleInfo));
        }
        catch (Exception e)
        {
            Log.d(Untiy_FAG, "Exception-----------Exception:"+e);
            UnityPlayer.UnitySendMessage("NativeCallBackRecvConter", "OnRecvNativeCallBack", "101");
        }

    }

    public static void OpenChatSDK(String userName)
    {
        ChatRoomUtils.Instance().SetContext(mActivity);
        ChatRoomUtils.Instance().OpenChatSDK(userName);
    }

    /**
     * Asks for POST_NOTIFICATIONS only on Android 13 (TIRAMISU) and later, where it is a runtime
     * permission, and only when it is not yet granted. onRequestPermissionsResult does not handle
     * request code 100, so the answer produces no Unity callback.
     */
    public static void RequestNotificationPermission()
    {
        Log.d(Untiy_FAG, "RequestNotificationPermission=============");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d(Untiy_FAG, "enableNotification=============111");
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    Log.d(Untiy_FAG, "enableNotification=============22222");
                    ActivityCompat.requestPermissions(
                            mActivity, new String[]{permission}, 100);
                    Log.d(Untiy_FAG, "enableNotification=============33333");
                }
        }
    }

        /**
         * Static because RequestNotificationPermission is static. Java initialises it before any
         * static method runs, so placing it after that method changes nothing.
         */
        private static String permission = "android.permission.POST_NOTIFICATIONS";
    //获取启动链接传入的跳转参数
    public static String GetAppStartUpParams()
    {
        // Each link is returned once: the field is reset to "" after reading, and
        // HandleAppStartUpParam clears the intent data, so a second call yields "". Before any
        // link is seen the field is still null, so a first call without link data returns null.
        HandleAppStartUpParam();
        String tmp=mAppStartUpParams;
        mAppStartUpParams="";
        return tmp;
    }

    /**
     * Pending pipe-joined deep-link parameters; null until the first GetAppStartUpParams call,
     * then either "" or the latest parsed string.
     */
    private static String mAppStartUpParams;
    private static void HandleAppStartUpParam() {
        final Uri appLinkData = mActivity.getIntent().getData();
        if (appLinkData != null && appLinkData != Uri.EMPTY) {
            final String roomId = appLinkData.getQueryParameter("roomId");
            final String shareType = appLinkData.getQueryParameter("shareType");
            final String inviteCode = appLinkData.getQueryParameter("inviteCode");
            final String activityUrl = appLinkData.getQueryParameter("activityUrl");
            final String roomType = appLinkData.getQueryParameter("roomType");
            final String roomNo =appLinkData.getQueryParameter("roomNo");

            // Each key is followed by its value, all joined by '|', and a missing parameter
            // concatenates as the text null. Example: ?roomId=7&shareType=2 gives
            // roomId|7|shareType|2|inviteCode|null|activityUrl|null|roomType|null|roomNo|null.
            String params = "roomId|" + roomId + "|shareType|" + shareType + "|inviteCode|" + inviteCode + "|activityUrl|" + activityUrl + "|roomType|" +
                    roomType + "|roomNo|"+roomNo;

            mAppStartUpParams=params;
            // Clearing the data stops the same link from being parsed again on a later call while
            // the activity keeps this intent.
            mActivity.getIntent().setData(null);
            Log.i("appStartUpParams", params);
        }
    }

    /**
     * Writes the static title and text first, then starts MyService through the activity. Calling
     * it again while the service runs updates the fields and sends the service another start
     * request.
     */
    public static void StartCheckerService(String strTitle,String strText)
    {
        ServiceContent = strText;
        ServiceTitle = strTitle;
        //启动服务
        Intent alarmServiceIntent = new Intent(mActivity, MyService.class);
        mActivity.startService(alarmServiceIntent);


        Log.i("startService", " startService");
    }

    /**
     * Stops MyService using the same explicit component that StartCheckerService started.
     */
    public static void StopCheckerService()
    {
        //停止服务
        Intent alarmServiceIntent = new Intent(mActivity, MyService.class);
        mActivity.stopService(alarmServiceIntent);
    }
    /**
     * Calls UnityPlayer.UnitySendMessage by reflection. It returns true once the call went
     * through, and false when the class or method is missing, access is denied or the target
     * throws. Other runtime exceptions still propagate.
     */
    public static boolean callUnity(String gameObjectName, String functionName, String parameter)
    {
        try
        {

            Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
            // UnitySendMessage is static, so invoke ignores the receiver argument it is given
            // here.
            classtype.getMethod("UnitySendMessage", String.class, String.class, String.class).invoke(classtype, gameObjectName,
                    functionName, parameter);
            return true;

        }
        catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e)
        {

        }
        // Reached only after one of the caught reflection failures, which are dropped without a
        // log.
        return false;
    }

    /**
     * Loads the C library by name. Throwable is caught so that an UnsatisfiedLinkError does not
     * end onCreate; its text goes to Unity's debug output instead.
     */
    public static void loadLibc()
    {
        try {
            UnityDebug("Loadlibrary in Android0");
            System.loadLibrary("c");
            UnityDebug("Loadlibrary in Android1");
        }
        catch(Throwable e)
        {
            UnityDebug(e.toString());
        }
    }

    //Android的调试输出到Unity
    public static void UnityDebug(String str)
    {
            // Goes through callUnity, so a send that fails is silently ignored.
            callUnity("GameMain","UnityDebug",str);
    }

    public void TestActivity()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Set right after super.onCreate, before anything else here, so the static helpers that
        // use it work from this point on.
        mActivity=this;

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        loadLibc();
        mContext =this;
        UnityDebug("Loadlibrary in Android0");
        Log.i("isEmulator", " 开始检测");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    @Override
    public  void  onDestroy()
    {
        super.onDestroy();
        Log.i("unity2android", "CustomActivity onDestroy");
    }

    @Override
    public  void  onResume()
    {
        super.onResume();
        Log.i("unity2android", "CustomActivity onResume");
    }

    @Override
    public  void  onPause()
    {
        super.onPause();
        Log.i("unity2android", "CustomActivity onPause");

    }
    @Override
    public  PackageManager getPackageManager() {
        return super.getPackageManager();
    }

    //获得Android版本
    public static  int  GetAndroidVersion()
    {
        return android.os.Build.VERSION.SDK_INT;
    }

    public String GetCpuInfo()
    {
        // Example: brand b and model m on Android 13 give "b m(Android 13 SDK 33)".
        return android.os.Build.BRAND + " "+ android.os.Build.MODEL + "(Android " + android.os.Build.VERSION.RELEASE + " SDK "+ android.os.Build.VERSION.SDK_INT+")";
    }

    //获取广告id
    public void GetAdveritisingId()
    {
        // The lookup runs on a new thread. The finally block always sends OnAdvertisingRes, with
        // "" when the lookup threw.
        new Thread(new Runnable() {

            @Override

            public void run() {

                String adid = "";

                try {
                    adid = AdvertisingIdClient.getGoogleAdId(CustomActivity.this.getActivity().getApplicationContext());

                }
                catch (Exception e) {


                }  finally {

                    callUnity("GameMain", "OnAdvertisingRes", adid);

                }

            }

        }).start();
    }


    //跳转playstore应用

    public void JumpStore() {
        try {
            Uri localUri = Uri.parse("market://details?id="+getActivity().getPackageName());
            Intent localIntent;
            localIntent = new Intent(new Intent(Intent.ACTION_VIEW, localUri));
            localIntent.setPackage("com.android.vending");
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(localIntent);
        } catch (Exception localException) {
            // Without that store app, startActivity throws and the call ends with no callback.
            return;
        }
    }

    //打开系统相册
    public void OpenGallery(String persist,String userphoto,boolean IsCut)
    {
        //副本到picpath,保存路径
        BitmapUtils.UnityPersistentDataPath = persist;
        // The picture path is persist joined directly to userphoto with no separator added, so
        // persist must end in one. Example: "/data/x/" and "me.png" give "/data/x/me.png".
        BitmapUtils.UnityUsePicturePath = persist+userphoto;
        BitmapUtils.isCutPicture = IsCut;
        // The paths are committed to preferences because the picker runs in another app.
        // onActivityResult reads them back from there rather than relying on the static fields.
        // isCutPicture is not stored.
        PutSp("UnityPersistentDataPath",BitmapUtils.UnityPersistentDataPath);
        PutSp("UnityUsePicturePath",BitmapUtils.UnityUsePicturePath);
        UnityDebug("OpenGallery persist path:"+persist +"  UserPicPath:"+BitmapUtils.UnityUsePicturePath +" isCut:"+IsCut);
        //先判断是否有访问存储卡的权限，否则会被拒绝访问
        int currentapiVersion = Build.VERSION.SDK_INT;
        // API 22 is the last level without runtime permissions, so the check starts at 23.
        if(currentapiVersion>22)
        {
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // This request uses code 0, and after a grant the gallery is not opened.
                // onRequestPermissionsResult only reports storage denials, so the game has to call
                // OpenGallery again.
                getActivity().requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, NONE);
            }else
            {
                OpenNativeGallery(IsCut);
            }
        }else
        {
            OpenNativeGallery(IsCut);
        }

    }


    /**
     * Starts a pick from external image media. The request code tells onActivityResult whether to
     * copy the result directly (1, PHOTO_REQUEST_CODE) or crop it first (4, ZOOMPIC).
     */
    public void OpenNativeGallery(boolean isCut)
    {

        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);

        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                IMAGE_UNSPECIFIED);

        if (!isCut) {

            getActivity().startActivityForResult(intentFromGallery, PHOTO_REQUEST_CODE);

        } else {

            getActivity().startActivityForResult(intentFromGallery, ZOOMPIC);

        }
    }

    // 打开照相
    public void TakePhoto(String persist, String userphoto, boolean IsCut) {
        //副本到picpath,保存路径
        BitmapUtils.UnityPersistentDataPath = persist;
        // Follows the same path rule and preference storage as OpenGallery. The camera app writes
        // the full image straight to this path through EXTRA_OUTPUT.
        BitmapUtils.UnityUsePicturePath = persist + userphoto;
        BitmapUtils.isCutPicture = IsCut;
        PutSp("UnityPersistentDataPath",BitmapUtils.UnityPersistentDataPath);
        PutSp("UnityUsePicturePath",BitmapUtils.UnityUsePicturePath);
        UnityDebug("TakePhoto persist path:"+persist+"  UserPicPath:"+BitmapUtils.UnityUsePicturePath+" isCut:"+IsCut);
        Intent i_Photo = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i_Photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From Android N on, the file is shared through FileProvider with authority packageName +
        // ".fileprovider". The path must lie under a directory that provider is configured for, or
        // getUriForFile throws IllegalArgumentException. Below N, a file URI is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            File file = new File(BitmapUtils.UnityUsePicturePath);
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
            i_Photo.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
           File iconFile = new File(BitmapUtils.UnityUsePicturePath);
            Uri photoURI=Uri.fromFile(iconFile);
            i_Photo.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        }
        // Request code 2 (PHOTOHRAPH) sends the result to the crop step in onActivityResult.
        getActivity().startActivityForResult(i_Photo, PHOTOHRAPH);
    }

    private void StartPhotoZoom(Uri uri) {

        // com.android.camera.action.CROP is not part of the public SDK: a device may have no app for it.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, IMAGE_UNSPECIFIED);

        // the camera's photo is a FileProvider content URI that the crop app may only read with this grant
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // "crop" and the aspect and output extras ask the crop activity for a 1:1 image scaled to
        // 300 by 300 pixels.
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例

        intent.putExtra("aspectX", 1);

        intent.putExtra("aspectY", 1);

        // outputX outputY 是存储图片的宽高

        intent.putExtra("outputX", 300);

        intent.putExtra("outputY", 300);

        // return-data asks for the cropped bitmap in the result's "data" extra, which the
        // PHOTORESOULT branch reads and saves.
        intent.putExtra("return-data", true);

        try {
            getActivity().startActivityForResult(intent, PHOTORESOULT);
        } catch (ActivityNotFoundException e) {
            // nothing can crop: the game gets the empty path, as for a cancel
            callUnity("GameMain", "GetImagePath", "");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode,data);
        // Reloaded from preferences, so the paths are right even if the process was recreated
        // while the external activity was in front.
        BitmapUtils.UnityPersistentDataPath = GetSp("UnityPersistentDataPath");
        BitmapUtils.UnityUsePicturePath = GetSp("UnityUsePicturePath");

        UnityDebug("get pic back:"+ requestCode +"is Cut pict："+BitmapUtils.isCutPicture);
        if (requestCode == SYSTEMSHARE)
        {
            Log.d(Untiy_FAG, "sysShareResult-----------resultCode:"+resultCode);
            UnityPlayer.UnitySendMessage("NativeCallBackRecvConter", "OnRecvNativeCallBack", "100");

        }

        // 0 is the platform's RESULT_CANCELED, so every cancelled pick, photo or crop reaches
        // Unity as an empty path.
        if (resultCode == NONE) {
            callUnity("GameMain", "GetImagePath", "");
            return;
        }

        // 从相册返回的数据（不裁剪）

        if (PHOTO_REQUEST_CODE == requestCode) {
            //取消图片操做的时候 data是null,不然会报空指针
            if(data == null)
            {
                UnityDebug("get pic data back:"+data);
                return;
            }
            Uri uri = data.getData();
            String imagePath=GetImagePath(uri);
            if (imagePath == null) {
                // no file behind the picked image: the game gets the empty path, as for a cancel
                callUnity("GameMain", "GetImagePath", "");
                return;
            }
            // The picked file is copied, not moved. CopyFile does nothing when the source path
            // does not exist, yet the destination path is still reported below.
            File iconFile =new File(imagePath);
            String userPicPath = GetSp("UnityUsePicturePath");
            CopyFile(iconFile.getPath(), userPicPath);
            callUnity("GameMain", "GetImagePath", userPicPath);

        }

        // 从相册返回的数据（需裁剪）

        else if (requestCode == ZOOMPIC) {
            // The picked image's URI goes straight to the crop activity; SaveBitmap later writes
            // the crop's bitmap to the stored path.
            StartPhotoZoom(data.getData());
        }


        // 从相机返回的数据

        else if (requestCode == PHOTOHRAPH) {

            UnityDebug("take photo UnityUsePicturePath："+BitmapUtils.UnityUsePicturePath);
            Log.e("CustomActivity", "take photo UnityUsePicturePath："+BitmapUtils.UnityUsePicturePath);
            // An EXTRA_OUTPUT capture returns no URI, so this code rebuilds it from the stored
            // path the same way TakePhoto built it.
            String sPath = GetSp("UnityUsePicturePath");
            File file=new File(sPath);
            //以下为了兼容android7.0
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                //内容共享
                imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file);
            } else
                {
                imageUri = Uri.fromFile(file);
            }

            // Camera photos always go through cropping; isCutPicture is not consulted on this
            // path.
            StartPhotoZoom(imageUri);

        }


        // 从剪切图片返回的数据

        else if (requestCode == PHOTORESOULT) {

            // Without extras, nothing is sent to Unity for this crop.
            Bundle extras = data.getExtras();

            if (extras != null) {
                UnityDebug("start Save...");
                // This is the bitmap requested with return-data; SaveBitmap writes it to the
                // stored picture path and reports that path.
                Bitmap photo = extras.getParcelable("data");
                UnityDebug("start Save1...");
                try {
                    UnityDebug("start Save3...");
                    SaveBitmap(photo);
                    UnityDebug("start Save4...");

                } catch (IOException e) {
                    // If the file cannot be opened, Unity gets no GetImagePath callback; the error
                    // text only goes to the debug output.
                    UnityDebug("start Save error..."+e.toString());
                }


            }

        }


    }



    /**
     * Writes mBitmap as PNG to BitmapUtils.UnityUsePicturePath, then reports that path to
     * GameMain.GetImagePath. Only opening the file can throw out of here; flush and close errors
     * are dropped, and the path is reported anyway.
     */
    public void SaveBitmap(Bitmap mBitmap) throws IOException {
        String fileName =  BitmapUtils.UnityUsePicturePath;
        FileOutputStream fOut = null;
        UnityDebug("start Save5...");
        try {

            File dirPath = new File(BitmapUtils.UnityPersistentDataPath);
            // mkdir creates only the last directory level. If a parent is missing, it returns
            // false and the open below fails.
            if(!dirPath.exists()) dirPath.mkdir();

            fOut = new FileOutputStream(fileName);//创建一个输出流对象
            UnityDebug("start Save6...");
        } catch (FileNotFoundException e) {
            // nothing can be written: the caller reports it
            throw e;
        }

        // PNG is lossless, so the quality argument 100 has no effect on the output.
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        try {

            fOut.flush();
            UnityDebug("start Save7...");


        } catch (IOException e) {

        }

        try {

            fOut.close();
        } catch (IOException e) {

        }
        UnityDebug(" GallerySDKCallBack start Save10...");
            callUnity("GameMain", "GetImagePath", fileName);
    }


    /**
     * Returns null for a null URI or for any scheme other than file or content. A URI without a
     * scheme is treated as a path. For content URIs, the DATA column is read from the first row;
     * null when the provider gives no row or no such column.
     */
    private String GetImagePath(Uri uri) {

        if (uri == null) {

            return null;

        }

        String imagePath = null;

        String scheme = uri.getScheme();

        if (scheme == null)

            imagePath = uri.getPath();

        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

            imagePath = uri.getPath();

        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {

            String[] filePathColumn = { MediaStore.Images.Media.DATA };

            Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);

            if (cursor == null) return null;

            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);

            if (columnIndex >= 0 && cursor.moveToFirst()) {
                imagePath = cursor.getString(columnIndex);
            }

            cursor.close();

        }

        return imagePath;

    }

    /**
     * Copies oldPath to newPath in 1024-byte chunks, creating or truncating the destination. A
     * missing source does nothing, and any exception only prints a line to standard output, so
     * callers get no sign of failure.
     */
    public void CopyFile(String oldPath, String newPath) {

        try {

            int byteRead = 0;

            File oldFile = new File(oldPath);

            if (oldFile.exists()) { // 文件存在时

                InputStream inStream = new FileInputStream(oldPath); // 读入原文件

                byte[] buffer = new byte[1024];

                FileOutputStream fs = new FileOutputStream(newPath);

                // read returns -1 at end of stream. Each pass writes only the byteRead bytes
                // actually filled, so a short final chunk is not padded.
                while ((byteRead = inStream.read(buffer)) != -1) {

                    fs.write(buffer, 0, byteRead);

                }

                inStream.close();

                fs.close();

            }

        } catch (Exception e) {

            System.out.println("复制单个文件操作出错");

        }



    }

    //通过android通知
    public void ScheduleLocalNotification(String message,int timeInterval,int id)  {
        JSONObject localNotification = new JSONObject();
        try {
            localNotification.put("message",  message);
            localNotification.put("seconds",  timeInterval);
            localNotification.put("notificationId",  id);
        } catch(JSONException e){
        }

        // The payload reaches MyReceiver as the string extra "json". A JSONException above would
        // leave only the fields put so far.
        Intent alarmIntent = new Intent(getActivity(), MyReceiver.class);
        alarmIntent.putExtra("json", localNotification.toString());

        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(ALARM_SERVICE);
        // Request code 0 and the same target component give every call the same PendingIntent
        // identity. setRepeating therefore replaces the previous alarm, and FLAG_UPDATE_CURRENT puts
        // this call's JSON in it, so only the last scheduled notification remains. The id travels
        // only inside the JSON.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Setting the zone after the time only changes how fields are read; getTimeInMillis stays
        // the same instant. Adding seconds therefore gives now plus timeInterval: 3600 first fires
        // one hour from now, then once a day.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.setTimeZone(TimeZone.getTimeZone("GMT"));
        // 设置闹钟在timeInterval秒后执行，之后每天重复
        cal.add(Calendar.SECOND,timeInterval);

              // RTC_WAKEUP counts wall-clock time and wakes the device. From API 19 on,
              // setRepeating delivery is inexact, so the firing time can drift.
              alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(),  AlarmManager.INTERVAL_DAY, pendingIntent);
    }
    /**
     * Sends enable to GameMain.MicrophoneChange; the values used below are "true", "false" and
     * "forbid".
     */
    private void openUnityMicrophone(String enable){
        callUnity("GameMain", "MicrophoneChange", enable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 0 (NONE), used by OpenGallery and startRequestPermission, is handled; other
        // request codes are ignored here.
        if (requestCode == NONE ){
            for (int i = 0; i < grantResults.length; i++) {
               if(grantResults[i]== PackageManager.PERMISSION_DENIED){
                    if(permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                        openUnityMicrophone("false");
                        // After a denial, shouldShowRequestPermissionRationale returns false when
                        // the user chose not to be asked again. This branch then marks the
                        // microphone as forbidden both in Unity and in isForbid.
                        if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                            callUnity("GameMain", "SaveFrobid", "true");
                            openUnityMicrophone("forbid");
                            isForbid = true;
                        }else{
                            if(permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                            }
                        }
                    }
                    // Storage denials get the same test, but only SavePhotoFrobid is sent and
                    // isForbid is left unchanged.
                    if(permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permissions[i].equals(Manifest.permission.READ_EXTERNAL_STORAGE)){
                        if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permissions[i])) {
                            callUnity("GameMain", "SavePhotoFrobid", "true");
                        }
                        }
}                else if(grantResults[i]==PackageManager.PERMISSION_GRANTED){
                    // A granted microphone tells Unity "true"; other granted permissions send
                    // nothing.
                    if(permissions[i].equals(Manifest.permission.RECORD_AUDIO)){
                        openUnityMicrophone("true");
                    } }
            }
        }
    }


    /**
     * Stores the permissions and both flags for checkPermission and returns its code. That code is
     * 1 when all are granted or the device is below Android M, 5 when one is missing and
     * isFrobiden is true, and otherwise 0.
     */
    public int unityRequestPermission(String[] permission, boolean isFrobiden,boolean isCheck) {
        UnityDebug("GetUnity Request Permission: isFrobiden?" + isFrobiden+" isCheck?:"+isCheck);
        this.permissions = permission;
        this.isForbid = isFrobiden;
        this.isCheck = isCheck;
        return  checkPermission();
    }

    /**
     * Scans in order and stops at the first permission not granted. Example: [RECORD_AUDIO] not
     * granted, with isForbid and isCheck false, starts the request and returns 0. With isCheck
     * true it returns 0 without asking. An empty array returns 1.
     */
    private  int  checkPermission(){
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            int pos = -1;
            for (int i = 0; i < permissions.length; i++) {
                // Logs the first entry on every pass; with an empty array the loop body never
                // runs, so index 0 is not read.
                Log.i("pm_sdkcheck", permissions[0]);
                // e.g. Manifest.permission.WRITE_CONTACTS
                if (getActivity().checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    //no permission
                    pos = i;
                    break;
                }
            }

            if (pos >= 0&&pos< permissions.length) {
                if((!isForbid)&&(!isCheck)){
                    UnityDebug( "开始调用请求权限");
                    startRequestPermission(permissions);
                }else{
                    // isForbid takes precedence over isCheck, so both being true still gives 5.
                    if(isForbid) {
                        UnityDebug("Forbid");
                        return 5;
                    }
                }
                return 0;
            }
        }
        return  1;
    }

    /**
     * Uses the opposite sense of checkPermission: 1 when some permission is missing, 0 when all
     * are granted or the device is below Android M.
     */
    public int checkPermissionState(String[] permission){
        int pos = 0;
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            pos = -1;
            for (int i = 0; i < permission.length; i++) {
                Log.i("pm_sdkcheck", permission[0]);
                // e.g. Manifest.permission.WRITE_CONTACTS
                if (getActivity().checkSelfPermission(permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    //no permission
                    pos = i;
                    break;
                }
            }
            if (pos >= 0&&pos< permission.length) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Only stores the array. The next checkPermission or request uses it, and both flags keep
     * their previous values.
     */
    public void CheckAudioPermission(String[] permission){
        this.permissions = permission;
    }

    /**
     * Requests this.permissions with code 0, so the answer lands in the handled branch of
     * onRequestPermissionsResult. When called from checkPermission, the argument is that same
     * array.
     */
    private void startRequestPermission(String[] permissions){
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M )
            getActivity().requestPermissions(this.permissions, NONE);
    }

    /**
     * Opens this app's details page in system settings, where a permission refused with
     * don't-ask-again can still be granted by hand.
     */
    public void gotoSetView(){
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    //退出游戏
    public void ExitApp()
    {
        // Ends the whole process at once with status 0; this call does not run the activity's
        // onPause or onDestroy.
        System.exit(0);
    }

    /**
     * Reads the static UnityPlayer.currentActivity field by reflection. When any lookup step fails
     * the method returns null, and later calls retry until a value is found.
     */
    public Activity getActivity() {
        if (_unityActivity == null) {
            try {
                Class<?> classtype = Class.forName("com.unity3d.player.UnityPlayer");
                _unityActivity = (Activity) classtype.getDeclaredField("currentActivity").get(classtype);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return _unityActivity;
    }


    public Uri getImageContentUri(File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }


    /**
     * Below Android N this returns a file URI. From N on, FileProvider needs the authority to
     * match a provider declared for the app and the file to lie under its configured paths.
     * Otherwise it throws IllegalArgumentException, which NativeSystemShareImage catches and
     * reports as "101".
     */
    private static Uri getUriForFile(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(mActivity.getApplicationContext(), "com.waha.ludoroyal", file);
        }
        return Uri.fromFile(file);
    }


    /**
     * Splits address on '$' and runs ping on each part in turn, reading its output to the end, so
     * the call blocks for up to about three seconds per address. Example: "a$b" gives a's output,
     * a blank line, then b's output and a blank line.
     */
    public String pingAddress(String address){
        String[] addressArray  = address.split("\\$");
        StringBuffer sb = new StringBuffer();
        for (String AddressDetail : addressArray) {
            try {
                // 地址作为单独参数传入，避免被拆分成额外的命令行选项
                String[] cmd = {"ping", "-c", "3", "-w", "3", AddressDetail};
                // -c 3 sends three probes and -w 3 stops ping after three seconds. The host is its
                // own array element, so no shell splits it.
                InputStream ins = Runtime.getRuntime().exec(cmd).getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(ins));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line + "\n");
                }
            }catch (IOException exception){
                // Only an IOException from starting or reading ping becomes this line; the loop
                // then continues with the next address.
                sb.append( "Ping Failed!\n");
            }
            sb.append("\n");

        }
        return sb.toString();
    }

    // 检测模拟器的线程
    public void CheckEmulator() {
        Log.i("isEmulator", " CheckEmulator");
        // YS.E() runs on a new thread. When it returns true, System.exit(0) is posted to the UI
        // thread and the process ends; otherwise only a log line is written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 是否为模拟器标志
                Log.i("isEmulator", " 获取是否是模拟器");
                // 获取是否为模拟器
                boolean ret = YS.E();
                Log.i("isEmulator", " secmodel.getEmulator()");
                if (ret) {
                    Log.i("isEmulator", " 是模拟器");
                    // 判定为模拟器，退出程序
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            System.exit(0);
                        }
                    });
                } else {
                    Log.i("isEmulator", " 不是模拟器");
                    // 判定为真机
                }
            }
        }).start();
    }

    //存储
    private void PutSp(String key,String value){
        // Both preference helpers use the private "hd" file. commit writes synchronously, so the
        // paths are on disk before the picker or camera starts.
        SharedPreferences pref = getActivity().getSharedPreferences("hd",MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    //取出
    private String GetSp(String key){
        // Missing keys read as "", so onActivityResult without an earlier OpenGallery or TakePhoto
        // gets empty paths.
        SharedPreferences pref = getActivity().getSharedPreferences("hd",MODE_PRIVATE);
        return pref.getString(key,"");
    }

    /**
     * Both notch queries pass the Unity activity found by getActivity to NotchUtil.
     */
    public int GetNotchHeight(){
        return NotchUtil.getBarHeight(getActivity());
    }

    public boolean hasNotchScreen(){
        return NotchUtil.hasNotchScreen(getActivity());
    }

    /**
     * Matches this process's pid in the running-process list, returning null when no entry
     * matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Uses the getprop values first and falls back to ConnectivityManager only when they give
     * none. It then joins the values with '|', skipping any whose text already appears in the
     * joined string. Example: A, B, A gives "A|B".
     */
    public static String getDns(){
            String[] DNS=getDnsFromCommand();
            if (DNS==null||DNS.length==0){
                DNS=getDnsFromConnectionManager(mActivity.getApplicationContext());
            }
            String dns="";
        if (DNS!=null)
        {

            for(int i=0;i<DNS.length;i++){
                if(dns.length()<=0){
                    dns+=DNS[i];
                }
                else if(!dns.contains(DNS[i]))
                {
                    dns+="|"+DNS[i];
                }
            }
        }
        return dns;
    }

    // 通过命令行获得
    public static String[] getDnsFromCommand() {
        // Parses getprop lines of the form [key]: [value], keeping values of keys ending in .dns
        // or .dns1 to .dns4 after normalising them through InetAddress. Any exception ends the
        // scan but keeps what was already collected.
        LinkedList<String> result = new LinkedList<String>();
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            InputStream is = process.getInputStream();
            LineNumberReader lnr = new LineNumberReader(new InputStreamReader(is));
            String line = null;
            while ((line = lnr.readLine()) != null) {
                int index = line.indexOf("]: [");
                if (index != -1) {
                    // In "[k]: [v]", index points at "]: [", so substring(1, index) drops the
                    // leading bracket, and index + 4 up to length - 1 drops the trailing one.
                    String key = line.substring(1, index);
                    String value = line.substring(index + 4, line.length() - 1);
                    if (key.endsWith(".dns") || key.endsWith(".dns1") || key.endsWith(".dns2")
                            || key.endsWith(".dns3") || key.endsWith(".dns4")) {

                        // 过滤空的或无效的值
                        InetAddress address = InetAddress.getByName(value);
                        if (address == null) {
                            continue;
                        }

                        // getHostAddress gives the numeric text form, so one server written two
                        // ways collapses to a single form before getDns removes repeats.
                        value = address.getHostAddress();
                        if (value == null || value.length() == 0) {
                            continue;
                        }

                        result.add(value);
                    }
                }
            }
        } catch (Exception e) {
        }
        if (result.isEmpty()) {
            return new String[] {};
        } else {
            return result.toArray(new String[result.size()]);
        }
    }

    /**
     * Collects the DNS servers of every network whose type equals the active network's type. It
     * returns an empty array when there is no context, no service or no active network.
     */
    private static String[] getDnsFromConnectionManager(Context context) {
        LinkedList<String> result = new LinkedList<String>();

        if (context == null) {
            return new String[] {};
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return new String[] {};
        }

        NetworkInfo activeNet = cm.getActiveNetworkInfo();
        if (activeNet == null) {
            return new String[] {};
        }

        Network[] networks = cm.getAllNetworks();

        for (Network network : networks) {
            NetworkInfo networkInfo = cm.getNetworkInfo(network);
            // Comparing by type rather than by network object keeps, for example, every Wi-Fi
            // network when Wi-Fi is active.
            if (networkInfo != null && networkInfo.getType() == activeNet.getType()) {
                LinkProperties linkProperties = cm.getLinkProperties(network);
                List<InetAddress> dnsServers = linkProperties.getDnsServers();
                for (InetAddress dnsAddress : dnsServers) {
                    result.add(dnsAddress.getHostAddress());
                }
            }
        }

        if (result.isEmpty()) {
            return new String[] {};
        } else {
            return result.toArray(new String[result.size()]);
        }
    }

    public static String getFacebookPageURL(Context context) {
        String FACEBOOK_URL = "https://www.facebook.com/examplegame";
        String FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            return "fb://page/" + FACEBOOK_PAGE_ID;
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }


    /**
     * Returns the registered network operator's name, or "" when the service is absent or the call
     * throws.
     */
    public static String getNetWorkOperatorName(){
        TelephonyManager mTelephonyManager = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String Operator = "";
        try {
            if (mTelephonyManager != null) {
                Operator = mTelephonyManager.getNetworkOperatorName();
            }
        }catch (Exception e){

        }
       return Operator;
    }

    /**
     * Logs the activity name and package of each app that accepts an image send. These are the two
     * values that ShareLink and NativeSystemShareImage take as targetName and appBundleName.
     */
    private static void getTargetName(Uri uri, String targetPackage) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(IMAGE_UNSPECIFIED);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> resolveInfos = mActivity.getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfos.isEmpty()) {
            Log.d(Untiy_FAG, "没有可分享的应用");
        }
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            Log.d(Untiy_FAG, "name-----------name:" + activityInfo.name);
            Log.d(Untiy_FAG, "packageName-----------packageName:" + activityInfo.packageName);
        }
    }


    ///系统分享需要使用

    public static void ShareLink(String url,String appBundleName,String targetName)
    {
        Log.d(Untiy_FAG, "startshare-----------url:"+url);
        try
        {
            Intent intent=  new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, url);


            // Example: if com.facebook.katana is named but not installed, the send becomes a
            // browser view of the sharer page. The block below then leaves it alone, because the
            // install check fails again.
            if(appBundleName!=null&&appBundleName.equals("com.facebook.katana")) {
               if(!VerifyTargetAppIsAlreayInstalled(appBundleName))
               {
                   String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + url;
                   intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
               }
            }


            // A package is applied only when it is installed, so an unknown package falls back to
            // the system's normal resolution of the intent instead of failing.
            if(appBundleName!=null&&!appBundleName.equals(""))
            {
                if(VerifyTargetAppIsAlreayInstalled(appBundleName))
                {
                    intent.setPackage(appBundleName);
                    if(targetName!=null&&!targetName.equals(""))
                    {
                        ComponentName comp = new ComponentName(appBundleName,targetName);
                        intent.setComponent(comp);
                    }
                }
            }



            // No chooser is used here, unlike NativeSystemShareImage; with several possible
            // receivers, the system shows its own picker.
            mActivity.startActivity(intent);
        }
        catch (Exception e)
        {
            Log.d(CustomActivity.Untiy_FAG, "Exception-----------Exception:"+e);
            UnityPlayer.UnitySendMessage("NativeCallBackRecvConter", "OnRecvNativeCallBack", "101");
        }
    }


    /**
     * Returns true when the package manager knows the name; MATCH_UNINSTALLED_PACKAGES also
     * matches a package uninstalled with its data kept. A null or empty name returns false.
     */
    public static boolean VerifyTargetAppIsAlreayInstalled(String   appBandleName)
    {
        if(null==appBandleName ||true==appBandleName.isEmpty()){
               return false;
               }

        PackageManager packageManager = mActivity.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(appBandleName, PackageManager.MATCH_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return  null!=applicationInfo;
    }


    /**
     * Matches bundleId exactly against every installed package name. Unlike
     * VerifyTargetAppIsAlreayInstalled, it lists all packages instead of looking one up.
     */
    public static boolean isAppInstalled(String bundleId) {
        final PackageManager packageManager = mActivity.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();

        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }

        boolean isInstalled = pName.contains(bundleId);

        if(isInstalled)
        {
              Log.d(Untiy_FAG, "isAppInstalled-----------isInstalled:true");
        }
        else
        {
               Log.d(Untiy_FAG, "isAppInstalled-----------shareType:false");
        }



        return isInstalled;
    }
}
