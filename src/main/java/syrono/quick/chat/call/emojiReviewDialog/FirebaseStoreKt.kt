package syrono.quick.chat.call.emojiReviewDialog
