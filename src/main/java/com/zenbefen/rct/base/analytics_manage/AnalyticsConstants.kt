/*
 * Defines the string constants for analytics. Values of the P_ constants serve as parameter keys
 * in the per-event maps that AnalyticsManager buffers and turns into the Bundle sent to Firebase
 * Analytics. Values of the EVENT_ constants, along with SEGMENT_CHOICE_EVENT and
 * EXAM_RESULTS_VIEWED, serve as the event names those maps are filed and logged under. Only the
 * values reach Firebase, so two constants with equal values address the same parameter, and
 * changing a value changes what reports show while renaming a constant does not.
 */
package com.zenbefen.rct.base.analytics_manage

/*
 * Common Event
 * */
const val P_USER_ID = "userId"
const val P_TIME_STAMP = "timeStamp"
const val P_VIEW_TYPE = "viewType"
const val P_CHAPTER_ID = "chapterId"
const val P_CHAPTER_NAME = "chapterName"
const val P_VIDEO_ID = "videoId"
const val P_VIDEO_NAME = "videoName"
const val P_CLASS_ID = "classId"
const val P_CLASS_NAME = "className"
const val P_PROGRAM_ID = "programId"
const val P_PROGRAM_NAME = "programName"
const val P_VERTICAL_ID = "verticalId"
const val P_VERTICAL_NAME = "verticalName"
const val P_EXAM_ID = "examId"
const val P_EXAM_NAME = "examName"
const val P_SOURCE = "source"
const val P_PRODUCT_ID = "productId"
const val P_COURSE_CATEGORY_ID = "courseCategoryId"
const val P_COURSE_CATEGORY_NAME = "courseCategoryName"
const val P_PRODUCT_SEGMENT_ID = "productSegmentId"
const val P_PRODUCT_SEGMENT_NAME = "productSegmentName"
/**
 * Unlike its camelCase neighbours, this value is snake_case with a p_ prefix, and it reaches
 * Firebase spelled exactly that way.
 */
const val P_SEGMENT_GROUP = "p_segment_group"
const val P_EVENT_ID = "eventId"
const val P_ERROR_CODE = "errorCode"
const val P_ERROR_TYPE = "errorType"

/*
* Person Login  Logout SignUp Search Events Properties
* */
const val P_EMAIL = "email"
const val P_PHONE = "phone"
const val P_LOGIN_STATUS = "loginStatus"
const val P_LOGIN_TYPE = "loginType"

const val P_LOCATION = "location"

const val P_END_STATUS = "endStatus"
const val P_FAILURE_REASON = "failureReason"
const val P_FAILURE_TYPE = "failureType"
const val P_QUESTION_ID = "questionId"
const val P_QUESTION_NAME = "questionName"
const val P_CURRENT_STATUS = "currentStatus"
const val P_CURRENT_QUESTION_NUMBER = "currentQuestionNumber"
const val P_NUMBER_OF_QUESTIONS = "numberOfQuestions"
const val P_BUCKET_ID = "bucketId"
const val P_TOTAL_CORRECT = "totalCorrect"
/**
 * P_SEGMENT_SELECTED is snake_case too. SEGMENT_CHOICE_EVENT below is an event name rather than a
 * parameter key, despite sitting among the P_ constants.
 */
const val P_SEGMENT_SELECTED = "segment_selected"
const val SEGMENT_CHOICE_EVENT = "segment_choice_event"

const val P_TOTAL_INCORRECT = "totalIncorrect"
const val P_TOTAL_DISCOUNT = "totalDiscount"

const val P_DOUBT_SESSION_ID = "doubtSessionId"
/**
 * Same value as P_DOUBT_SESSION_ID, so within one event's map both constants write a single entry
 * and whichever is set last wins.
 */
const val P_LIVE_DOUBT_SESSION_ID = "doubtSessionId"
const val P_DOUBT_MODE = "doubtMode"
const val P_QUESTION_TYPE = "questionType"
const val P_DOUBT_THREAD_ID = "doubtThreadId"
const val P_DOUBT_CONVERSATION_ID = "doubtConversationId"
const val P_SENDER_ID = "senderId"
/**
 * P_DOUBT_STATUS and P_DOUBT_END_TYPE both hold endType, so setting a status and an end type on
 * the same event leaves only the later value.
 */
const val P_DOUBT_STATUS = "endType"
const val P_DOUBT_END_TYPE = "endType"
const val P_PATH_ID = "pathId"
const val P_SEARCH_QUERY = "searchQuery"
const val P_SEARCH_TYPE = "searchType"
const val P_RESULTS_COUNT = "resultsCount"
const val P_SEARCH_LOCATION_SCREEN = "searchLocationScreen"

const val P_PAGINATION_COUNT = "paginationCount"

const val P_LIVE_CLASS_ID = "liveClassId"
const val P_LIVE_CLASS_NAME = "liveClassName"
const val P_LIVE_CLASS_STATUS = "liveClassStatus"
/**
 * These three values carry no liveClass prefix, so they appear in reports as plain enteredAt,
 * exitedAt and submittedAt.
 */
const val P_LIVE_CLASS_ENTERED_AT = "enteredAt"
const val P_LIVE_CLASS_EXITED_AT = "exitedAt"
const val P_LIVE_CLASS_SUBMITTED_AT = "submittedAt"

const val P_POLL_ID = "pollId"
const val P_POLL_TYPE = "pollType"
const val P_POLL_MODALITY = "pollModality"
const val P_POLL_OPTION_ENTERED = "pollOptionEntered"
const val P_POLL_TIME_TAKEN = "pollTimeTaken"
const val P_NEXT_CONTENT_TYPE = "nextContentType"

const val P_NEXT_CONTENT_TITLE = "nextContentTitle"

const val P_NEXT_CONTENT_ID = "nextContentId"


const val P_QUIZ_NAME = "quizName"
const val P_QUIZ_ID = "quizId"

const val P_TOTAL_ANSWERED = "totalAnswered"
const val P_TOTAL_SCORE_PERCENT = "totalScorePercent"
const val P_QUIZ_PASSED = "quizPassed"
const val P_CLASS_RATING = "classRating"

const val P_TIME_TAKEN_SECONDS = "timeTakenSeconds"

// Event Names

//login
const val EVENT_AUTH_STARTED = "auth_started"
/**
 * Event values here use only lowercase letters and underscores, the characters Firebase Analytics
 * accepts in event names. A new name should keep to that set and must not repeat an existing
 * value.
 */
const val EVENT_AUTH_FAILED = "auth_failed"
const val EVENT_LOGGED_IN = "logged_in"
const val EVENT_LOGGED_OUT = "logged_out"

const val EVENT_LEARNING_REPORT_VISITED = "learning_report_visited"
const val EVENT_SUBSCRIPTION_VIEWED = "subscription_viewed"
const val EVENT_REWARDS_VISITED = "rewards_visited"

const val EVENT_PROFILE_UPDATED = "profile_updated"

const val EVENT_ADD_TO_CART = "add_to_cart"
const val EVENT_PRODUCT_VIEWED = "product_viewed"

const val EVENT_CHECKOUT_STARTED = "checkout_started"
const val EVENT_BOOKING_JOURNEY = "booking_journey"

const val EVENT_VIDEO_PLAY_STARTED = "video_play_started"
const val EVENT_VIDEO_ACTIVITY = "video_activity"

const val EVENT_CONTENT_DOWNLOADED = "content_downloaded"
const val EVENT_CONTENT_DELETED = "content_deleted"
const val EVENT_RESOURCE_VIEWED = "resource_viewed"
const val EVENT_CONTENT_DELIVERY_FAILED = "content_delivery_failed"

const val EVENT_LIVE_CLASS_ENTERED = "liveclass_entered"
const val EVENT_LIVE_CLASS_EXITED = "liveclass_exited"
const val EVENT_LIVECLASS_POLL_SUBMITTED = "liveclass_poll_submitted"
const val EVENT_DOUBT_STARTED = "doubt_started"
const val EVENT_DOUBT_ENDED = "doubt_ended"

const val EVENT_QUIZ_STARTED = "quiz_started"
const val EVENT_QUIZ_SINGLE_QUESTION_ANSWERED = "single_question_answered"
const val EVENT_QUIZ_FINISHED = "quiz_finished"
const val EVENT_QUIZ_EXITED = "quiz_exited"
/**
 * The value is live_class_quiz_submitted, so this is a separate event from the quiz_started to
 * quiz_exited family above, despite the shared QUIZ naming.
 */
const val EVENT_QUIZ_SUBMITTED = "live_class_quiz_submitted"
/**
 * An event name without the EVENT_ prefix.
 */
const val EXAM_RESULTS_VIEWED = "exam_results_viewed"

const val EVENT_CLASS_RATING_SUBMITTED = "class_rating_submitted"

const val EVENT_SEARCH_SUGGESTIONS_VIEWED = "search_suggestions_viewed"
const val EVENT_SEARCH_RESULTS_VIEWED = "search_results_viewed"

const val EVENT_EXAM_STARTED = "exam_started"
const val EVENT_EXAM_ENDED = "exam_ended"


const val P_VIEW_DURATION = "viewDuration"
const val P_PLAY_TYPE = "playType"
const val P_PLAY_SOURCE = "playSource"
const val P_FORM_ID = "formId"
/**
 * Units exist only in key names, such as Ms here and Seconds elsewhere. Nothing converts values,
 * so whatever number is stored under the key is sent as it is.
 */
const val P_CURRENT_VIDEO_TIME_MS = "currentVideoTimeMs"


// Video Event

const val P_PLAY_LOCATION = "playLocation"
const val P_VIDEO_DOWNLOADED = "videoDownloaded"
const val P_VIDEO_DURATION = "videoDuration"
const val P_VIDEO_SAVED = "videoSaved"
/**
 * The values spell Datetime with a lowercase t although the constant names split DATE_TIME, so
 * reports show videoExitDatetime and videoStartDatetime.
 */
const val P_VIDEO_EXIT_DATE_TIME = "videoExitDatetime"
const val P_VIDEO_TYPE = "videoType"
const val P_VIDEO_WATCH_DURATION = "videoWatchDuration"
const val P_VIDEO_START_DATE_TIME = "videoStartDatetime"
const val P_VIDEO_SEEK_COUNT = "videoSeekCount"
const val P_VIDEO_EXITED_AT = "videoExitedAt"
const val P_VIDEO_DURATION_SECONDS = "videoDurationSeconds"

// Learn Events


const val P_SESSION_ID = "sessionId"
const val P_CURRENT_SKU_ID = "currentSkuId"
const val P_IS_CORRECT = "isCorrect"

const val P_EXAM_TYPE = "examType"
const val P_EXAM_SESSION_ID = "examSessionId"

// Download events

const val P_FILE_TYPE = "fileType"
const val P_CONTENT_TYPE = "contentType"
const val P_CONTENT_FORMAT = "contentFormat"
const val P_CONTENT_DESTINATION = "contentDestination"
const val P_CONTENT_META = "contentMeta"
const val P_CONTENT_NAME = "contentName"
const val P_CONTENT_ID = "contentId"
const val P_CONTENT_SECURITY = "contentSecurity"
const val P_CONTENT_SIZE_KB = "contentSizeKb"


const val P_ATTEMPT_STATUS = "attemptStatus"
const val P_EXIT_QUESTION_ID = "exitQuestionId"
const val P_EXIT_QUESTION_NAME = "exitQuestionName"


const val P_ACTIVITY_TYPE = "activityType"

/**
 * Generic step keys can be reused by several events because AnalyticsManager keeps a separate
 * parameter map per event name.
 */
const val P_STEP_1 = "step1"
const val P_STEP_2 = "step2"
const val P_STEP_3 = "step3"
const val P_STEP_4 = "step4"

// Resource Event

const val P_RESOURCE_ID = "resourceId"
const val P_RESOURCE_NAME = "resourceName"
const val P_RESOURCE_DOWNLOAD = "resourceDownload"

// SKU Events

const val P_PROMO_APPLIED = "promoApplied"

const val P_SKU_ID = "skuId"
const val P_PAID_AMOUNT = "paidAmount"
const val P_ORIGINAL_AMOUNT = "originalAmount"
const val P_ORDER_ID = "orderId"

// Cart Event

const val P_CART_TYPE = "cartType"
const val P_CART_ID = "cartId"

const val P_PLAN_ID = "planId"
