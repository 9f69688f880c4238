package com.weltetro.shelter.android;

public final class R
{
    private R()
    {
    }

    public static final class mipmap
    {

        public static int ic_launcher = 0x7f0c0000;

        private mipmap()
        {
        }
    }

    public static final class string
    {

        public static int app_name = 0x7f0e0024;
        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f0e002c;
        public static int default_web_client_id = 0x7f0e0057;
        public static int facebook_app_id = 0x7f0e0058;
        public static int facebook_client_token = 0x7f0e0059;
        public static int fb_login_protocol_scheme = 0x7f0e005d;
        public static int game_view_content_description = 0x7f0e005e;
        public static int gcm_defaultSenderId = 0x7f0e005f;
        public static int google_api_key = 0x7f0e0060;
        public static int google_app_id = 0x7f0e0061;
        public static int google_crash_reporting_api_key = 0x7f0e0062;
        public static int google_storage_bucket = 0x7f0e0063;
        public static int project_id = 0x7f0e0073;
        public static int signin_other_error = 0x7f0e007c;
        public static int web_client_id = 0x7f0e007f;

        private string()
        {
        }
    }

}
