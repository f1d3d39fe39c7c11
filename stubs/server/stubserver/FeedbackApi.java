package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.ApiServer.obj;

/**
 * Part of the stand-in for the app's API servers: help and feedback. The questions come from the
 * data set; feedback the app submits is kept in memory and listed back to the same user (or, for
 * nobody logged in, to other anonymous requests).
 */
class FeedbackApi {

    static void register(ApiServer server, DataSet data) {
        server.route("/api/v1/feedback/answer-list", call -> obj("id", 0, "type", "answer", "list", data.issues));
        server.route("/api/v1/feedback/save", call -> {
            String content = call.param("content", "").trim();
            if (content.isEmpty()) {
                throw new ApiServer.ApiError(14010101, "请填写反馈内容");
            }
            DataSet.Feedback feedback = new DataSet.Feedback();
            feedback.id = String.valueOf(data.feedback.size() + 1);
            feedback.user = owner(data, call);
            feedback.content = content;
            feedback.phone = call.param("phone", "");
            feedback.time = System.currentTimeMillis();
            data.feedback.add(feedback);
            return obj("type", "feedback", "title", "提交成功，感谢您的反馈", "result", true, "id", feedback.id);
        });
        server.route("/api/v1/feedback/index", call -> {
            List<DataSet.Feedback> mine = new ArrayList<>();
            for (DataSet.Feedback feedback : data.feedback) {
                if (feedback.user.equals(owner(data, call))) {
                    mine.add(0, feedback);
                }
            }
            int page = call.intParam("page", 1);
            List<Object> list = new ArrayList<>();
            for (int i = Math.max(0, (page - 1) * BookstoreApi.PAGE_SIZE); i < mine.size() && list.size() < BookstoreApi.PAGE_SIZE; i++) {
                DataSet.Feedback feedback = mine.get(i);
                list.add(obj("status", feedback.status, "content", feedback.content, "id", feedback.id, "cdate", day(feedback.time)));
            }
            return obj("id", "", "type", "feedback", "page_total", (mine.size() + BookstoreApi.PAGE_SIZE - 1) / BookstoreApi.PAGE_SIZE,
                    "list", list);
        });
        server.route("/api/v1/feedback/detail", call -> {
            DataSet.Feedback feedback = find(data, call);
            DataSet.User user = UserApi.user(data, call);
            return obj("type", "feedback", "status", feedback.status, "id", feedback.id, "reply_type", "",
                    "resolved_info", "", "unsolved_info", "",
                    "resolved_reply", feedback.reply == null ? null : obj("reply_date", day(feedback.time), "content", feedback.reply,
                            "is_solve", feedback.solved.isEmpty() ? "0" : feedback.solved),
                    "user", obj("avatar", user == null ? "" : user.avatar, "cdate", day(feedback.time),
                            "nickname", user == null ? "游客" : user.nickname, "content", feedback.content, "pics", new ArrayList<>()));
        });
        server.route("/api/v1/feedback/choose-solve", call -> {
            DataSet.Feedback feedback = find(data, call);
            feedback.solved = call.param("is_solve", "");
            if ("1".equals(feedback.solved)) {
                feedback.status = "2";
            }
            return obj();
        });
    }

    private static String owner(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        DataSet.User user = UserApi.user(data, call);
        return user == null ? "" : user.id;
    }

    private static DataSet.Feedback find(DataSet data, ApiServer.Call call) throws ApiServer.ApiError {
        for (DataSet.Feedback feedback : data.feedback) {
            if (feedback.id.equals(call.param("id")) && feedback.user.equals(owner(data, call))) {
                return feedback;
            }
        }
        throw new ApiServer.ApiError(14010102, "反馈不存在");
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
